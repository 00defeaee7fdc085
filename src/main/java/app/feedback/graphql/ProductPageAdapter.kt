/*
 * Builds the query's Data root from its single required productPage field. The nested object is
 * delegated to ProductFeedbacksAdapter wrapped by obj(), which handles that object's braces.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProductPageAdapter : Adapter<GetProductReviewsDetailsQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsDetailsQuery.Data {
    var productPage: GetProductReviewsDetailsQuery.ProductPage? = null
    while (true) {
      // Only productPage is mapped. If it never appears, the variable stays null and the !! below
      // throws NullPointerException.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> productPage = ProductFeedbacksAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProductReviewsDetailsQuery.Data(
      productPage = productPage!!
    )
  }

  /**
   * Writes the field name and then the nested object; the caller must already have begun the
   * surrounding object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsDetailsQuery.Data) {
    writer.name("productPage")
    ProductFeedbacksAdapter.obj().toJson(writer, customScalarAdapters, value.productPage)
  }

  private val RESPONSE_NAMES = listOf("productPage")
}
