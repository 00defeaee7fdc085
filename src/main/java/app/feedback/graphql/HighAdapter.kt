/*
 * Reads and writes an Avatar whose only field, high, is a required string, inside an object the
 * caller has already opened.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HighAdapter : Adapter<GetProductReviewsDetailsQuery.Avatar> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsDetailsQuery.Avatar {
    var high: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> high = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If high never appeared, the variable is still null here and !! throws NullPointerException.
    return GetProductReviewsDetailsQuery.Avatar(
      high = high!!
    )
  }

  /**
   * Writes only the field name and its value; beginObject and endObject for the surrounding object
   * come from the caller, such as an obj() wrapper.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsDetailsQuery.Avatar) {
    writer.name("high")
    StringAdapter.toJson(writer, customScalarAdapters, value.high)
  }

  private val RESPONSE_NAMES = listOf("high")
}
