/*
 * Reads and writes one suggestion block whose shape depends on its __typename. Method a reads
 * __typename, then asks y_2.w, for each of five block kinds, whether that kind applies. When it
 * does, a calls o() and the matching list adapter; every kind that does not apply is left null.
 * Method b writes __typename and then every non-null kind, in the same order as a.
 */
package app.data.suggestions

import app.graphql.query.GetSuggestsQuery as GetSuggestionsQuery
import ef.y_2
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object SuggestionsBlockAdapter : a_2<GetSuggestionsQuery.Block> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.Block {
    var __typename: String? = null
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without __typename no branch can be chosen, so reading fails here with
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // The same customScalarAdapters.b context and its a() value are passed to every y_2.w check
    // below.
    val adapterContext = customScalarAdapters.b
    // The five checks run one after another and independently, so more than one field can be
    // filled if y_2.w accepts several names. Each accepted branch calls o() before its adapter.
    // For example, a typename accepted only for "ShopSuggestionsBlock" yields four nulls and one
    // OnShopSuggestionsBlock.
    val typeSuggestionsBlock = GetSuggestionsQuery.Block(
      __typename = __typename, 
      onTextSuggestionsBlock = if (y_2.w(y_2.D("TextSuggestionsBlock"), adapterContext.a(), __typename,
          adapterContext)) {
        reader.o()
        ValuesAdapter.a(reader, customScalarAdapters)
      } else null,
      onCatalogCardSuggestionsBlock = if (y_2.w(y_2.D("CatalogCardSuggestionsBlock"), adapterContext.a(), __typename,
          adapterContext)) {
        reader.o()
        CardsListAdapter.a(reader, customScalarAdapters)
      } else null,
      onCategorySuggestionsBlock = if (y_2.w(y_2.D("CategorySuggestionsBlock"), adapterContext.a(), __typename,
          adapterContext)) {
        reader.o()
        CategoriesListAdapter.a(reader, customScalarAdapters)
      } else null,
      onPopularSuggestionsBlock = if (y_2.w(y_2.D("PopularSuggestionsBlock"), adapterContext.a(), __typename,
          adapterContext)) {
        reader.o()
        PopularSuggestionsListAdapter.a(reader, customScalarAdapters)
      } else null,
      onShopSuggestionsBlock = if (y_2.w(y_2.D("ShopSuggestionsBlock"), adapterContext.a(), __typename,
          adapterContext)) {
        reader.o()
        ShopsListAdapter.a(reader, customScalarAdapters)
      } else null,
    )

    return typeSuggestionsBlock
  }

  override fun b(writer: f_2, customScalarAdapters: m_2,
      value: GetSuggestionsQuery.Block) {
    // __typename is written before any kind, matching the order in which a reads it.
    writer.i1("__typename")
    c_2.a.b(writer, customScalarAdapters, value.__typename)

    // Null kinds are skipped, so only the kinds that were filled on read appear in the output.
    value.onTextSuggestionsBlock?.let {
      ValuesAdapter.b(writer, customScalarAdapters, it)
    }

    value.onCatalogCardSuggestionsBlock?.let {
      CardsListAdapter.b(writer, customScalarAdapters, it)
    }

    value.onCategorySuggestionsBlock?.let {
      CategoriesListAdapter.b(writer, customScalarAdapters, it)
    }

    value.onPopularSuggestionsBlock?.let {
      PopularSuggestionsListAdapter.b(writer, customScalarAdapters, it)
    }

    value.onShopSuggestionsBlock?.let {
      ShopsListAdapter.b(writer, customScalarAdapters, it)
    }
  }
}
