/*
 * Maps the Original photo entry to and from a JSON object with low and high strings, both
 * required.
 */
package app.reviews.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OriginalRangeAdapter : q9.Adapter<DrabeTiaBlockQLModel.Original> {
  val RESPONSE_NAMES: List<String> = listOf("low", "high")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DrabeTiaBlockQLModel.Original {
    var low: String? = null
    var high: String? = null
    // Keys may arrive in any order, since each index from selectName fills its own variable; a
    // repeated key overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> low = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> high = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DrabeTiaBlockQLModel.Original(
      low = low!!,
      high = high!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DrabeTiaBlockQLModel.Original,
  ) {
    // low is written before high. Callers wrap this adapter in an object, so no begin or end
    // object calls appear here.
    writer.name("low")
    StringAdapter.toJson(writer, customScalarAdapters, value.low)
    writer.name("high")
    StringAdapter.toJson(writer, customScalarAdapters, value.high)
  }
}
