package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import q9.a_2

/**
 * Reads the page's ProductBadgesQlModel fragment.
 */
object ProductQueryAdapter : a_2<ProductBadgesQlModel> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("product")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductBadgesQlModel {
    var _product: ProductBadgesQlModel.Product? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _product = BadgesProductAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return ProductBadgesQlModel(
      product = _product!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductBadgesQlModel) {
    writer.name("product")
    BadgesProductAdapter.obj().toJson(writer, customScalarAdapters, value.product)
  }
}
