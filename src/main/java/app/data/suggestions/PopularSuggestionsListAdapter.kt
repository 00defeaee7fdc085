/*
 * Maps the "popularSuggestions" field of a popular suggestions block to a list of strings and
 * back. c_2.a is applied to every element through ListAdapter, and c_2.b wraps the list.
 * SuggestionsBlockAdapter uses it for blocks matching "PopularSuggestionsBlock".
 */
package app.data.suggestions

import app.graphql.query.GetSuggestsQuery as GetSuggestionsQuery
import com.apollographql.apollo3.api.ListAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object PopularSuggestionsListAdapter : a_2<GetSuggestionsQuery.OnPopularSuggestionsBlock> {
  val RESPONSE_NAMES: List<String> = listOf("popularSuggestions")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.OnPopularSuggestionsBlock {
    var popularSuggestions: List<String>? = null
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        // Unlike the other list adapters here, elements are plain strings with no x_2 or nested
        // object adapter.
        0 -> popularSuggestions =
            c_2.b(ListAdapter(c_2.a)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetSuggestionsQuery.OnPopularSuggestionsBlock(
      popularSuggestions = popularSuggestions
    )
  }

  override fun b(writer: f_2, customScalarAdapters: m_2,
      value: GetSuggestionsQuery.OnPopularSuggestionsBlock) {
    // Writes the name, then the list through the same chain used for reading, so read and write
    // stay symmetric.
    writer.i1("popularSuggestions")
    c_2.b(ListAdapter(c_2.a)).b(writer, customScalarAdapters,
        value.popularSuggestions)
  }
}
