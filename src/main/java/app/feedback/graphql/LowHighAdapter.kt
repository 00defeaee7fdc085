/*
 * Reads and writes a Link holding two required strings, low and high, as fields of an object the
 * caller has opened. Field order in the input does not matter, but output is always low then high.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LowHighAdapter : Adapter<GetProductReviewsDetailsQuery.Link> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsDetailsQuery.Link {
    var low: String? = null
    var high: String? = null
    while (true) {
      // For input {"high":"b","low":"a"}, selectName returns 1 and then 0, which gives low = a and
      // high = b.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> low = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> high = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProductReviewsDetailsQuery.Link(
      low = low!!,
      high = high!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsDetailsQuery.Link) {
    writer.name("low")
    StringAdapter.toJson(writer, customScalarAdapters, value.low)

    writer.name("high")
    StringAdapter.toJson(writer, customScalarAdapters, value.high)
  }

  private val RESPONSE_NAMES = listOf("low", "high")
}
