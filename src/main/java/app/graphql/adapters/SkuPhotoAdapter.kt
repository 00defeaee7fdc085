/*
 * Converts between SolroZaQlModel.SkuPhoto and a photo JSON object with a string key and a nested
 * link object. The link is decoded and encoded by HighStringAdapter through obj(). Both fields are
 * required.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object SkuPhotoAdapter : Adapter<SolroZaQlModel.SkuPhoto> {
  /**
   * Index 0 is key and index 1 is link; the when branches in fromJson depend on this order.
   */
  public val responseNames: List<String> = listOf("key", "link")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolroZaQlModel.SkuPhoto {
    var key: String? = null
    var link: SolroZaQlModel.Link1? = null
    while (true) {
      // For {"key": "front", "link": {...}}, selectName returns 0 and key becomes "front". It then
      // returns 1 and HighStringAdapter reads the link. The next non-matching result ends the
      // loop.
      when (reader.selectName(responseNames)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> link = HighStringAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either key or link is missing, its !! throws NullPointerException.
    return SolroZaQlModel.SkuPhoto(
        key = key!!,
        link = link!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolroZaQlModel.SkuPhoto
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("link")
    HighStringAdapter.obj().toJson(writer, customScalarAdapters, value.link)
  }
}
