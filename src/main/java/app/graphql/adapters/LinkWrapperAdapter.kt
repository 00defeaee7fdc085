/*
 * Converts between ProductHeaderQlModel.ProductPhotos360 and a JSON object whose only field, link,
 * is a nested object. Reading and writing that nested object are both handed to HighLinkAdapter
 * wrapped by obj().
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object LinkWrapperAdapter : Adapter<ProductHeaderQlModel.ProductPhotos360> {
  public val responseNames: List<String> = listOf("link")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductHeaderQlModel.ProductPhotos360 {
    var link: ProductHeaderQlModel.Link1? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // A repeated link key overwrites the earlier value; the loop stops once selectName returns
        // anything other than 0.
        0 -> link = HighLinkAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent link makes !! throw NullPointerException, so the field is required.
    return ProductHeaderQlModel.ProductPhotos360(
        link = link!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductHeaderQlModel.ProductPhotos360
  ) {
    writer.name("link")
    HighLinkAdapter.obj().toJson(writer, customScalarAdapters, value.link)
  }
}
