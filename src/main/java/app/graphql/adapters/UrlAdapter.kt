/*
 * Reads and writes ProductHeaderQlModel.Video as a JSON object with a single required string
 * field, url.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UrlAdapter : Adapter<ProductHeaderQlModel.Video> {
  public val responseNames: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductHeaderQlModel.Video {
    var url: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Only index 0 is handled; any other result from selectName ends the loop.
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent url makes !! throw NullPointerException, so every Video built here has a url. A
    // repeated url key keeps the last value.
    return ProductHeaderQlModel.Video(
        url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductHeaderQlModel.Video
  ) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
