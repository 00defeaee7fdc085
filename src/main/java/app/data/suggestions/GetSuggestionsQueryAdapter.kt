/*
 * Top-level data adapter for the suggestions query. It reads or writes the single "getSuggestions"
 * field and passes its content to SuggestionBlocksListAdapter through c_2.c with false, which in
 * turn reaches the per-block adapters.
 */
package app.data.suggestions

import app.graphql.query.GetSuggestsQuery as GetSuggestionsQuery
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object GetSuggestionsQueryAdapter : a_2<GetSuggestionsQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("getSuggestions")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.Data {
    var getSuggestions: GetSuggestionsQuery.GetSuggestions? = null
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> getSuggestions =
            c_2.c(SuggestionBlocksListAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // getSuggestions is required, so a response without it ends in NullPointerException rather
    // than a Data with a null field.
    return GetSuggestionsQuery.Data(
      getSuggestions = getSuggestions!!
    )
  }

  override fun b(writer: f_2, customScalarAdapters: m_2, value: GetSuggestionsQuery.Data) {
    writer.i1("getSuggestions")
    c_2.c(SuggestionBlocksListAdapter, false).b(writer, customScalarAdapters,
        value.getSuggestions)
  }
}
