/*
 * Converts a Characteristic to and from JSON, reading and writing only its title field.
 */
package app.reviews.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CharacteristicAdapter : q9.Adapter<DrabeTiaBlockQLModel.Characteristic> {
  val RESPONSE_NAMES: List<String> = listOf("title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQLModel.Characteristic {
    var title: String? = null
    // selectName returns the position of the next known key in RESPONSE_NAMES, so 0 means title;
    // any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // title!! throws a NullPointerException when the JSON object had no title key.
    return DrabeTiaBlockQLModel.Characteristic(
      title = title!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DrabeTiaBlockQLModel.Characteristic,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
