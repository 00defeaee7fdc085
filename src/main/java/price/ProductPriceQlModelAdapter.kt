/*
 * Maps the root ProductPriceQlModel to a single required product field. The nested object is
 * handed to ProductAdapter through obj(), which opens and closes its braces.
 */
package price

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProductPriceQlModelAdapter : Adapter<ProductPriceQlModel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPriceQlModel {
    var product: ProductPriceQlModel.Product? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> product = ProductAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If product is absent, !! throws NullPointerException rather than building a model.
    return ProductPriceQlModel(
      product = product!!
    )
  }

  /**
   * Writes into an object the caller has already begun.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPriceQlModel) {
    writer.name("product")
    ProductAdapter.obj().toJson(writer, customScalarAdapters, value.product)
  }

  private val RESPONSE_NAMES = listOf("product")
}
