/*
 * Reads and writes one Item. id goes through IntAdapter, dateBought through the custom scalar
 * adapter registered for roundNegated, and sku through SkuAdapter.
 */
package app.reviews.model

import app.input.keys.roundNegated
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemAdapter : q9.Adapter<DrabeTiaBlockQLModel.Item> {
  val RESPONSE_NAMES: List<String> = listOf("id", "dateBought", "sku")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQLModel.Item {
    var id: Int? = null
    var dateBought: Long? = null
    var sku: DrabeTiaBlockQLModel.Sku? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        // The Long adapter is looked up in customScalarAdapters on each call, so whatever adapter
        // is registered under roundNegated decides how dateBought is parsed.
        1 -> dateBought = customScalarAdapters.responseAdapterFor<Long>(roundNegated).fromJson(reader,
            customScalarAdapters)
        2 -> sku = ObjectAdapter(SkuAdapter, false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // id, dateBought and sku are all required; if any of them is missing, a NullPointerException
    // is thrown.
    return DrabeTiaBlockQLModel.Item(
      id = id!!,
      dateBought = dateBought!!,
      sku = sku!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DrabeTiaBlockQLModel.Item,
  ) {
    writer.name("id")
    // No writer.name call comes before the dateBought value below; the field name is passed to
    // FieldWriter.write here instead.
    app.orders2.FieldWriter.write(value.id, IntAdapter, writer, customScalarAdapters, "dateBought")
    customScalarAdapters.responseAdapterFor<Long>(roundNegated).toJson(writer, customScalarAdapters,
        value.dateBought)
    writer.name("sku")
    ObjectAdapter(SkuAdapter, false).toJson(writer, customScalarAdapters,
        value.sku)
  }
}
