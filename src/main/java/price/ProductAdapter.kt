/*
 * Decodes and encodes a product's minFullPrice and minSellPrice as required Ints inside an object
 * the caller has opened. ProductPriceQlModelAdapter reaches this adapter through obj() for its
 * product field.
 */
package price

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter : Adapter<ProductPriceQlModel.Product> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPriceQlModel.Product {
    var minFullPrice: Int? = null
    var minSellPrice: Int? = null
    while (true) {
      // Input order does not matter: {"minSellPrice":90,"minFullPrice":100} sets minSellPrice to
      // 90 at index 1 and minFullPrice to 100 at index 0.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> minFullPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> minSellPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing price leaves its variable null, and !! throws NullPointerException.
    return ProductPriceQlModel.Product(
      minFullPrice = minFullPrice!!,
      minSellPrice = minSellPrice!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPriceQlModel.Product) {
    writer.name("minFullPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.minFullPrice)
    writer.name("minSellPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.minSellPrice)
  }

  private val RESPONSE_NAMES = listOf("minFullPrice", "minSellPrice")
}
