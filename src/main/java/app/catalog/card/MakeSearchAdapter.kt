/*
 * Maps the response data object to NewSearchQuery.Data by passing its makeSearch object to
 * SearchResultAdapter. That adapter in turn reaches SeoCardAdapter, CatalogCardHolderAdapter and
 * the card adapters below them.
 */
package app.catalog.card

import app.search.query.NewSearchQuery
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object MakeSearchAdapter : a_2<NewSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "makeSearch"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.Data {
        var makeSearch: NewSearchQuery.MakeSearch? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> makeSearch = c_2.c(SearchResultAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // makeSearch is required: if the loop ends before reading it, makeSearch!! throws
        // NullPointerException and no Data is returned.
        return NewSearchQuery.Data(
            makeSearch = makeSearch!!
        )
    }
    override fun b(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.Data) {
        writer.i1("makeSearch")
        c_2.c(SearchResultAdapter, false).b(writer, customScalarAdapters, value.makeSearch)
    }
}
