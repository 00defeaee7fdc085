/*
 * Apollo JSON adapter for SolroZaQlModel.Video: reads the required "url" string by name and writes
 * it back.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter2 : Adapter<SolroZaQlModel.Video> {
  val FIELD_NAMES: List<String> = listOf(
    "url",
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolroZaQlModel.Video {
    var _url: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // selectName gives the field's position in FIELD_NAMES; any other result ends the loop.
        0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "url" throws a NullPointerException.
    return SolroZaQlModel.Video(
      url = _url!!
    )
  }
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SolroZaQlModel.Video,
  ) {
    // Writes only the field; braces come from the caller.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
