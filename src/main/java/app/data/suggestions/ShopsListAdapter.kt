/*
 * Maps the "shops" field of a shop suggestions block to an OnShopSuggestionsBlock and back. Each
 * shop is handled through a ListAdapter chain wrapped in x_2 and c_2.b. SuggestionsBlockAdapter
 * calls a and b for blocks matching "ShopSuggestionsBlock".
 */
package app.data.suggestions

import app.graphql.query.GetSuggestsQuery as GetSuggestionsQuery
import com.apollographql.apollo3.api.ListAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ShopsListAdapter : a_2<GetSuggestionsQuery.OnShopSuggestionsBlock> {
  val RESPONSE_NAMES: List<String> = listOf("shops")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.OnShopSuggestionsBlock {
    var shops: List<GetSuggestionsQuery.Shop>? = null
    // The loop repeats while U0 returns 0, so a repeated 0 result replaces the earlier list; any
    // other result stops reading.
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        // Elements go through TypedObjectAdapter. shops stays null when the
        // field is absent.
        0 -> shops =
            c_2.b(ListAdapter(x_2(TypedObjectAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetSuggestionsQuery.OnShopSuggestionsBlock(
      shops = shops
    )
  }

  override fun b(writer: f_2, customScalarAdapters: m_2,
      value: GetSuggestionsQuery.OnShopSuggestionsBlock) {
    // The name is written unconditionally, and value.shops, null or not, goes to the same chain
    // used on read.
    writer.i1("shops")
    c_2.b(ListAdapter(x_2(TypedObjectAdapter, true))).b(writer, customScalarAdapters,
        value.shops)
  }
}
