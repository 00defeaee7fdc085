/*
 * Apollo JSON adapter for ProductHinterQlModel.Link: reads the single "high" string field by name
 * and writes it back.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HighAdapter : Adapter<ProductHinterQlModel.Link> {
  val FIELD_NAMES: List<String> = listOf(
    "high",
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductHinterQlModel.Link {
    var _high: String? = null
    while (true) {
      // selectName gives the field's position in FIELD_NAMES; any other result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _high = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws a NullPointerException if "high" was absent.
    return ProductHinterQlModel.Link(
      high = _high!!
    )
  }
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductHinterQlModel.Link,
  ) {
    // Writes only the field; the surrounding braces come from the caller.
    writer.name("high")
    StringAdapter.toJson(writer, customScalarAdapters, value.high)
  }
}
