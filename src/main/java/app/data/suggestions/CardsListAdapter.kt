/*
 * Maps the "cards" field of a catalog card suggestions block. Method a reads it into an
 * OnCatalogCardSuggestionsBlock, and b writes one back. Each element goes through
 * ProductCardBlockAdapter inside Apollo's ListAdapter, with x_2 and c_2.b wrapped around it.
 * SuggestionsBlockAdapter calls both methods for blocks whose type check matches
 * "CatalogCardSuggestionsBlock".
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

object CardsListAdapter : a_2<GetSuggestionsQuery.OnCatalogCardSuggestionsBlock> {
  val RESPONSE_NAMES: List<String> = listOf("cards")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.OnCatalogCardSuggestionsBlock {
    var cards: List<GetSuggestionsQuery.Card>? = null
    while (true) {
      // A result of 0 reads the cards list, and any other result ends the loop, so cards stays
      // null when no 0 came first.
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> cards =
            c_2.b(ListAdapter(x_2(ProductCardBlockAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetSuggestionsQuery.OnCatalogCardSuggestionsBlock(
      cards = cards
    )
  }

  override fun b(writer: f_2, customScalarAdapters: m_2,
      value: GetSuggestionsQuery.OnCatalogCardSuggestionsBlock) {
    // The field name goes out before the list adapter writes the value.
    writer.i1("cards")
    c_2.b(ListAdapter(x_2(ProductCardBlockAdapter, true))).b(writer, customScalarAdapters,
        value.cards)
  }
}
