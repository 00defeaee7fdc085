/*
 * Reads and writes a CharacteristicValue as a JSON object with a title string and a nested
 * characteristic. The nested object is handed to CharacteristicAdapter through an ObjectAdapter.
 */
package app.reviews.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CharacteristicValueAdapter : q9.Adapter<DrabeTiaBlockQLModel.CharacteristicValue> {
  val RESPONSE_NAMES: List<String> = listOf("title", "characteristic")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQLModel.CharacteristicValue {
    var title: String? = null
    var characteristic: DrabeTiaBlockQLModel.Characteristic? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // ObjectAdapter opens and closes the nested JSON object around CharacteristicAdapter's
        // field loop; false means the object is not buffered first.
        1 -> characteristic =
            ObjectAdapter(CharacteristicAdapter, false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: a missing title or characteristic throws here, after the loop has
    // ended.
    return DrabeTiaBlockQLModel.CharacteristicValue(
      title = title!!,
      characteristic = characteristic!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DrabeTiaBlockQLModel.CharacteristicValue,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("characteristic")
    ObjectAdapter(CharacteristicAdapter, false).toJson(writer,
        customScalarAdapters, value.characteristic)
  }
}
