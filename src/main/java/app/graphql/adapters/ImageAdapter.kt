/*
 * Converts a characteristic object with an integer id and an enum type into
 * SolroZaQlModel.Characteristic1 and back. The type string becomes a CharacteristicType constant
 * by comparing it with each constant's rawValue.
 */
package app.graphql.adapters

import app.search.input.CharacteristicType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.SolroZaQlModel.Characteristic1

object ImageAdapter : Adapter<Characteristic1> {
  val FIELD_NAMES: List<String> = listOf(
  "id",
  "type"
  )


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Characteristic1 {
    var id: Int? = null
    var type: CharacteristicType? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          val rawValue = reader.nextString()!!
          // Unrecognised raw values fall back to UNKNOWN__
          type = CharacteristicType.values().firstOrNull { it.rawValue == rawValue } ?: CharacteristicType.UNKNOWN__
        }
        else -> break
      }
    }

    // id and type are both required; a missing key leaves its local null, and the !! throws here.
    return Characteristic1(
      id = id!!,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Characteristic1
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    // For a type read as UNKNOWN__, this writes that constant's rawValue, not the string that came
    // in, so unmatched values do not round-trip.
    writer.value(value.type.rawValue)
  }
}
