/*
 * Converts a Facet made of a required Filter, an optional list of Bucket and an optional Range.
 * Each field is delegated to FacetAdapter, FilterResultAdapter or RangeAdapter, wrapped in chains
 * of c_2 helpers that are the same on the read and write paths.
 */
package app.graphql.adapter

import app.search.filters.GetFiltersQuery.Bucket
import app.search.filters.GetFiltersQuery.Facet
import app.search.filters.GetFiltersQuery.Filter
import app.search.filters.GetFiltersQuery.Range
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object SearchFiltersAdapter : a_2<Facet>{

    private val RESPONSE_KEYS = listOf(
        "filter",
        "buckets",
        "range"
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): Facet {
        var filter: Filter? = null
        var buckets: List<Bucket>? = null
        var range: Range? = null
        while (true) {
            when (reader.U0(RESPONSE_KEYS)) {
                0 -> filter = c_2.c(FacetAdapter, false).a(reader, customScalarAdapters)
                // buckets nests FilterResultAdapter inside three wrappers and range nests
                // RangeAdapter inside two; the write path repeats the same chains, so change both
                // together.
                1 -> buckets = c_2.b(c_2.a(c_2.c(FilterResultAdapter, false))).a(reader, customScalarAdapters)
                2 -> range = c_2.b(c_2.c(RangeAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only filter is forced with !!, so buckets and range stay null when their keys are
        // absent.
        return Facet(
            filter = filter!!,
            buckets = buckets,
            range = range
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Facet) {
        writer.i1("filter")
        c_2.c(FacetAdapter, false).b(writer, customScalarAdapters, value.filter)
        writer.i1("buckets")
        c_2.b(c_2.a(c_2.c(FilterResultAdapter, false))).b(writer, customScalarAdapters, value.buckets)
        writer.i1("range")
        c_2.b(c_2.c(RangeAdapter, false)).b(writer, customScalarAdapters, value.range)
    }
}
