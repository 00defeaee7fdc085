/*
 * Reads and writes a Product with a required integer id and a required string title.
 */
package app.reviews.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter : q9.Adapter<DrabeTiaBlockQLModel.Product> {
  val RESPONSE_NAMES: List<String> = listOf("id", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DrabeTiaBlockQLModel.Product {
    var id: Int? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Keys are matched by their position in RESPONSE_NAMES: 0 is id and 1 is title.
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields must be present; a missing id or title throws here instead of giving a partial
    // Product.
    return DrabeTiaBlockQLModel.Product(
      id = id!!,
      title = title!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DrabeTiaBlockQLModel.Product,
  ) {
    writer.name("id")
    // No writer.name call comes before the title value; "title" is passed to FieldWriter.write
    // instead, as in ItemAdapter and SkuAdapter.
    app.orders2.FieldWriter.write(value.id, IntAdapter, writer, customScalarAdapters, "title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
