/*
 * Reads and writes ProductShopQlModel.SkuList as a JSON object with two required integer fields,
 * sellPrice and fullPrice.
 */
package app.graphql.adapters

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PriceAdapter : Adapter<ProductShopQlModel.SkuList> {
  public val responseNames: List<String> = listOf("sellPrice", "fullPrice")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductShopQlModel.SkuList {
    var sellPrice: Int? = null
    var fullPrice: Int? = null
    while (true) {
      // Keys may arrive in any order. For {"fullPrice": 1200, "sellPrice": 990}, selectName
      // returns 1 then 0, giving fullPrice 1200 and sellPrice 990, and the next non-matching
      // result ends the loop.
      when (reader.selectName(responseNames)) {
        0 -> sellPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either price is missing, its !! throws NullPointerException.
    return ProductShopQlModel.SkuList(
        sellPrice = sellPrice!!,
        fullPrice = fullPrice!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductShopQlModel.SkuList
  ) {
    // Output always follows the order of responseNames, not the order in which the input arrived.
    writer.name("sellPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.sellPrice)
    writer.name("fullPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.fullPrice)
  }
}
