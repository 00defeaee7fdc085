/*
 * Reads and writes a Characteristic holding one required string, title, inside an object its
 * caller has opened. CharacteristicAdapter uses it for the nested characteristic field.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleAdapter : Adapter<GetProductReviewsDetailsQuery.Characteristic> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsDetailsQuery.Characteristic {
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a title field, !! throws NullPointerException, so an object like {} cannot be
    // decoded.
    return GetProductReviewsDetailsQuery.Characteristic(
      title = title!!
    )
  }

  /**
   * Emits only the title name and value and leaves the object braces to the wrapper.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsDetailsQuery.Characteristic) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  private val RESPONSE_NAMES = listOf("title")
}
