/*
 * Top-level adapter for ProductAddToCartQlModel: it reads the single "product" field by handing it
 * to ProductAdapter2 wrapped with obj(), and writes it back the same way. It implements the
 * Adapter type imported from q9, not the Apollo one the other adapters use.
 */
package app.graphql.adapters

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ProductAddToCartQlModel.Product as Product2

object RecommendationsQueryAdapter : Adapter<ProductAddToCartQlModel> {
  val RESPONSE_NAMES: List<String> = listOf("product")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductAddToCartQlModel {
    var product: Product2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> product = ProductAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without "product" leaves it null and fails at this !!.
    return ProductAddToCartQlModel(
      product = product!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductAddToCartQlModel
  ) {
    writer.name("product")
    ProductAdapter2.obj().toJson(writer, customScalarAdapters, value.product)
  }
}
