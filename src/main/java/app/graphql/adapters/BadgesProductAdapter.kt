package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import q9.a_2

/**
 * Reads the product's badges list of the badges fragment.
 */
object BadgesProductAdapter : a_2<ProductBadgesQlModel.Product> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("badges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductBadgesQlModel.Product {
    var _badges: List<ProductBadgesQlModel.Badge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _badges = ProductBadgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return ProductBadgesQlModel.Product(
      badges = _badges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductBadgesQlModel.Product) {
    writer.name("badges")
    ProductBadgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.badges)
  }
}
