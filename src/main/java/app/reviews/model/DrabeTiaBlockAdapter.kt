/*
 * Top-level adapter for the block: it reads and writes the optional items list, and each item goes
 * through ItemAdapter inside an object wrapper.
 */
package app.reviews.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object DrabeTiaBlockAdapter : q9.Adapter<DrabeTiaBlockQLModel> {
  val RESPONSE_NAMES: List<String> = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQLModel {
    var items: List<DrabeTiaBlockQLModel.Item>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a null list instead of failing. A missing items key
        // also leaves items null, because no !! follows, unlike in the nested adapters.
        0 -> items =
            ListAdapter(ObjectAdapter(ItemAdapter, false)).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return DrabeTiaBlockQLModel(
      items = items,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DrabeTiaBlockQLModel,
  ) {
    writer.name("items")
    ListAdapter(ObjectAdapter(ItemAdapter, false)).nullable().toJson(writer,
        customScalarAdapters, value.items)
  }
}
