/*
 * Maps the "blocks" field of getSuggestions to a list of GetSuggestionsQuery.Block? and back.
 * SuggestionsBlockAdapter is nested inside c_2.c, c_2.b, c_2.a and c_2.b. It sits between
 * GetSuggestionsQueryAdapter and the per-block type dispatch.
 */
package app.data.suggestions

import app.graphql.query.GetSuggestsQuery as GetSuggestionsQuery
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object SuggestionBlocksListAdapter : a_2<GetSuggestionsQuery.GetSuggestions> {
  val RESPONSE_NAMES: List<String> = listOf("blocks")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.GetSuggestions {
    // Both the list and each element are nullable in this type, so code using blocks must handle
    // both.
    var blocks: List<GetSuggestionsQuery.Block?>? = null
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> blocks =
            c_2.b(c_2.a(c_2.b(c_2.c(SuggestionsBlockAdapter, true)))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetSuggestionsQuery.GetSuggestions(
      blocks = blocks
    )
  }

  override fun b(writer: f_2, customScalarAdapters: m_2,
      value: GetSuggestionsQuery.GetSuggestions) {
    writer.i1("blocks")
    // The write chain repeats the read chain exactly; change both together.
    c_2.b(c_2.a(c_2.b(c_2.c(SuggestionsBlockAdapter, true)))).b(writer,
        customScalarAdapters, value.blocks)
  }
}
