/*
 * Converts between a JSON object holding one availableAmount integer and the SkuList type. It
 * reads and writes only the field itself, so an obj() wrapper, as ProductAdapter2 uses, supplies
 * the surrounding braces.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.ProductAddToCartQlModel.SkuList

object AvailableAmountAdapter : Adapter<SkuList> {
  val FIELD_NAMES: List<String> = listOf("availableAmount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkuList {
    var availableAmount: Int? = null

    // selectName matches keys by name, so their order does not matter; if the key never appears,
    // the !! below throws.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> availableAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SkuList(
      availableAmount = availableAmount!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SkuList
  ) {
    writer.name("availableAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.availableAmount)
  }
}
