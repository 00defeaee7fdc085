/*
 * Converts the query's Data, whose only field, makeSearch, is required and is passed to
 * SearchResultsAdapter through the c_2.c wrapper for both reading and writing.
 */
package app.graphql.adapter

import app.search.filters.GetFiltersQuery.Data
import app.search.filters.GetFiltersQuery.MakeSearch
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object MakeSearchAdapter : a_2<Data> {

    private val RESPONSE_KEYS = listOf(
        "makeSearch"
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): Data {
        var makeSearch: MakeSearch? = null
        while (true) {
            when (reader.U0(RESPONSE_KEYS)) {
                0 -> makeSearch = c_2.c(SearchResultsAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without makeSearch leaves it null, so the !! throws instead of returning an
        // empty Data.
        return Data(
            makeSearch = makeSearch!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Data) {
        writer.i1("makeSearch")
        c_2.c(SearchResultsAdapter, false).b(writer, customScalarAdapters, value.makeSearch)
    }
}
