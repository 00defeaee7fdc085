/*
 * Apollo adapter that reads and writes Sku objects as a single integer id field.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds Sku from a JSON object that holds only an "id" field.
 */
object IdAdapter : Adapter<ProductReviewsQlModel.Sku> {
  private val FIELD_NAMES = listOf<String>("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductReviewsQlModel.Sku {
    var id: Int? = null
    // Any selectName result other than 0, the index of "id", ends the loop.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Throws if the object carried no id.
    return ProductReviewsQlModel.Sku(
      id = id!!,
    )
  }

  /**
   * Writes only the id name and its value; no beginObject or endObject is emitted here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQlModel.Sku) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
