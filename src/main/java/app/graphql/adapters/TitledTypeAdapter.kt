/*
 * Converts a characteristic object with id, type and title into SolroZaQlModel.Characteristic2 and
 * back. It reads like ImageAdapter plus a required title string.
 */
package app.graphql.adapters

import app.search.input.CharacteristicType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.SolroZaQlModel.Characteristic2

object TitledTypeAdapter : Adapter<Characteristic2> {
  /**
   * Indexes 0, 1 and 2 of this list are the branches of the when in fromJson, and toJson writes
   * the names in the same order.
   */
  val FIELD_NAMES: List<String> = listOf(
  "id",
  "type",
  "title"
  )


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Characteristic2 {
    var id: Int? = null
    var type: CharacteristicType? = null
    var title: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // The type is read with nextString() rather than a scalar adapter. It is then matched
          // against each CharacteristicType rawValue in declaration order, and the first match is
          // taken.
          val rawValue = reader.nextString()!!
          // Unrecognised raw values fall back to UNKNOWN__
          type = CharacteristicType.values().firstOrNull { it.rawValue == rawValue } ?: CharacteristicType.UNKNOWN__
        }
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Characteristic2(
      id = id!!,
      type = type!!,
      title = title!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Characteristic2
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    // A type that fell back to UNKNOWN__ on input is written as that constant's rawValue, not the
    // string originally received.
    writer.value(value.type.rawValue)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
