/*
 * Maps the "categories" field of a category suggestions block in both directions. Each element
 * goes to CategoryBlockFieldsAdapter, wrapped in ListAdapter, x_2 and c_2.b.
 * SuggestionsBlockAdapter uses it for blocks whose type check matches "CategorySuggestionsBlock",
 * and the write chain mirrors the read chain.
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

object CategoriesListAdapter : a_2<GetSuggestionsQuery.OnCategorySuggestionsBlock> {
  val RESPONSE_NAMES: List<String> = listOf("categories")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.OnCategorySuggestionsBlock {
    var categories: List<GetSuggestionsQuery.Category>? = null
    while (true) {
      // Only a result of 0 reads a value; anything else stops the loop and leaves categories null
      // if nothing was read.
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> categories =
            c_2.b(ListAdapter(x_2(CategoryBlockFieldsAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetSuggestionsQuery.OnCategorySuggestionsBlock(
      categories = categories
    )
  }

  override fun b(writer: f_2, customScalarAdapters: m_2,
      value: GetSuggestionsQuery.OnCategorySuggestionsBlock) {
    // The name is written unconditionally, and value.categories is passed to the same chain
    // whether it is null or not.
    writer.i1("categories")
    c_2.b(ListAdapter(x_2(CategoryBlockFieldsAdapter, true))).b(writer, customScalarAdapters,
        value.categories)
  }
}
