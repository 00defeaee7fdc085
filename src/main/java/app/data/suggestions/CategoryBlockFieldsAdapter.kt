/*
 * Reads and writes one category suggestion as its __typename plus a SuggestCategoryAdapter
 * fragment. Method a first loops over the reader for __typename, then calls o() and lets the
 * fragment adapter read from the same reader. Method b writes __typename under its name and then
 * lets the fragment adapter write its own fields.
 */
package app.data.suggestions

import app.graphql.query.GetSuggestsQuery as GetSuggestionsQuery
import app.suggest.model.SuggestCategoryAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object CategoryBlockFieldsAdapter : a_2<GetSuggestionsQuery.Category> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: e_2, customScalarAdapters: m_2): GetSuggestionsQuery.Category {
    var __typename: String? = null
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // o() runs between the typename loop and the fragment read; keep this order if fields are
    // added before the fragment.
    reader.o()
    val suggestCategoryFragment = SuggestCategoryAdapter.fromJson(reader, customScalarAdapters)
    // The fragment has already been read at this point, so a missing __typename throws
    // NullPointerException from !! after that read.
    return GetSuggestionsQuery.Category(
      __typename = __typename!!,
      suggestCategoryFragment = suggestCategoryFragment
    )
  }

  override fun b(writer: f_2, customScalarAdapters: m_2,
      value: GetSuggestionsQuery.Category) {
    writer.i1("__typename")
    c_2.a.b(writer, customScalarAdapters, value.__typename)
    SuggestCategoryAdapter.toJson(writer, customScalarAdapters, value.suggestCategoryFragment)
  }
}
