/*
 * Reads and writes one product card suggestion. __typename is always read first, and a
 * ShopProductAdapter fragment is read only when y_2.w accepts the typename for "ProductCard".
 * CardsListAdapter applies it to each element of the "cards" list.
 */
package app.data.suggestions

import app.graphql.query.GetSuggestsQuery as GetSuggestionsQuery
import app.suggest.model.ShopProductAdapter
import ef.y_2
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ProductCardBlockAdapter : a_2<GetSuggestionsQuery.Card> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.Card {
    var __typename: String? = null
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails here with IllegalStateException and the message below, before any
    // fragment is read.
    check(__typename != null) {
      "__typename was not found"
    }

    val adapterContext = customScalarAdapters.b
    // When y_2.w returns false, suggestProductCardFragment is null and o() is not called, so the
    // reader is left where the typename loop stopped.
    val typeCard = GetSuggestionsQuery.Card(
      __typename = __typename, 
      suggestProductCardFragment = if (y_2.w(y_2.D("ProductCard"), adapterContext.a(), __typename,
          adapterContext)) {
        reader.o()
        ShopProductAdapter.a(reader, customScalarAdapters)
      } else null,
    )

    return typeCard
  }

  override fun b(writer: f_2, customScalarAdapters: m_2,
      value: GetSuggestionsQuery.Card) {
    writer.i1("__typename")
    c_2.a.b(writer, customScalarAdapters, value.__typename)

    // A null fragment writes nothing beyond __typename, matching a card read without the fragment.
    value.suggestProductCardFragment?.let {
      ShopProductAdapter.b(writer, customScalarAdapters, it)
    }
  }
}
