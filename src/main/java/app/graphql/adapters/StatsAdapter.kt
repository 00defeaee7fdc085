/*
 * Apollo JSON adapter for ProductShortInfoQlModel.Product. It reads a title, a decimal rating and
 * two integer counts, matching names against FIELD_NAMES so field order in the input does not
 * matter, and writes them back in FIELD_NAMES order. Every field is required.
 */
package app.graphql.adapters

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatsAdapter : Adapter<ProductShortInfoQlModel.Product> {
  val FIELD_NAMES: List<String> = listOf(
    "title",
    "rating",
    "ordersQuantity",
    "feedbackQuantity",
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductShortInfoQlModel.Product {
    var _title: String? = null
    var _rating: Double? = null
    var _ordersQuantity: Int? = null
    var _feedbackQuantity: Int? = null
    // Each pass reads one field value; a repeated name overwrites the earlier value, so the last
    // one wins.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        // Read as a Double, so a rating such as 4.5 keeps its fraction.
        1 -> _rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // IntAdapter expects integer JSON; a value such as 12.5 fails here.
        2 -> _ordersQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _feedbackQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"title":"T","rating":4.5,"ordersQuantity":12,"feedbackQuantity":3} builds a
    // Product with those values; without "rating", this throws a NullPointerException.
    return ProductShortInfoQlModel.Product(
      title = _title!!,
      rating = _rating!!,
      ordersQuantity = _ordersQuantity!!,
      feedbackQuantity = _feedbackQuantity!!
    )
  }
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductShortInfoQlModel.Product,
  ) {
    // Writes names only; the enclosing object is opened by the caller.
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("rating")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
    writer.name("ordersQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.ordersQuantity)
    writer.name("feedbackQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.feedbackQuantity)
  }
}
