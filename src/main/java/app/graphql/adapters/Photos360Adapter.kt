/*
 * Converts between SolroZaQlModel.SkuPhotos360 and a JSON object with one required nested object,
 * link. That object is read and written as a SolroZaQlModel.Link2 by HighTextAdapter wrapped with
 * obj().
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object Photos360Adapter : Adapter<SolroZaQlModel.SkuPhotos360> {
  public val responseNames: List<String> = listOf("link")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolroZaQlModel.SkuPhotos360 {
    var link: SolroZaQlModel.Link2? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Only index 0 is handled; any other result from selectName ends the loop.
        0 -> link = HighTextAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a link key the !! throws, so no SkuPhotos360 is built without one.
    return SolroZaQlModel.SkuPhotos360(
        link = link!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolroZaQlModel.SkuPhotos360
  ) {
    writer.name("link")
    HighTextAdapter.obj().toJson(writer, customScalarAdapters, value.link)
  }
}
