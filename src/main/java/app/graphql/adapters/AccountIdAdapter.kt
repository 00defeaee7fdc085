/*
 * Converts between ProductShopQlModel.Seller and a JSON object holding one integer field,
 * accountId. fromJson reads the fields of an object the caller has already opened. toJson writes
 * the name-value pair into an object the caller opens.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AccountIdAdapter : Adapter<ProductShopQlModel.Seller> {
  /**
   * selectName returns a position in this list, so branch 0 in fromJson means accountId.
   */
  public val responseNames: List<String> = listOf("accountId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductShopQlModel.Seller {
    var accountId: Int? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> accountId = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If accountId never appeared, the !! throws NullPointerException, so the field is required.
    return ProductShopQlModel.Seller(
        accountId = accountId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductShopQlModel.Seller
  ) {
    writer.name("accountId")
    IntAdapter.toJson(writer, customScalarAdapters, value.accountId)
  }
}
