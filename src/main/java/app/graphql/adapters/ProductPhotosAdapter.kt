/*
 * Apollo JSON adapter for ProductHinterQlModel.Product. It reads a title and a list of product
 * photos, each photo parsed by LinkAdapter, and writes both back in the same order. Both fields
 * are required.
 */
package app.graphql.adapters

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductPhotosAdapter : Adapter<ProductHinterQlModel.Product> {
  val FIELD_NAMES: List<String> = listOf(
    "title",
    "productPhotos",
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductHinterQlModel.Product {
    var _title: String? = null
    var _productPhotos: List<ProductHinterQlModel.ProductPhoto>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each list element is a nested object handed to LinkAdapter; without nullable(), neither
        // the list nor any element may be null.
        1 -> _productPhotos = LinkAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws a NullPointerException if either field was absent, but an empty productPhotos list is
    // accepted.
    return ProductHinterQlModel.Product(
      title = _title!!,
      productPhotos = _productPhotos!!
    )
  }
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductHinterQlModel.Product,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("productPhotos")
    // Serializes with the same obj().list() wrapping used to read, so output parses back through
    // fromJson.
    LinkAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.productPhotos)
  }
}
