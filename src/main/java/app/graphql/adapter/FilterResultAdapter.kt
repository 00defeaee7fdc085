/*
 * Converts a Bucket, holding a FilterValue and an Int total, to and from keyed fields, and hands
 * the nested value to ShopAdapter.
 */
package app.graphql.adapter

import app.search.filters.GetFiltersQuery.Bucket
import app.search.filters.GetFiltersQuery.FilterValue
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object FilterResultAdapter : a_2<Bucket> {

    private val RESPONSE_KEYS = listOf(
        "filterValue",
        "total"
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): Bucket {
        var filterValue: FilterValue? = null
        var total: Int? = null
        while (true) {
            when (reader.U0(RESPONSE_KEYS)) {
                0 -> filterValue = x_2(ShopAdapter, false).a(reader, customScalarAdapters)
                1 -> total = c_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both keys are required, so a response missing either one throws at the !!.
        return Bucket(
            filterValue = filterValue!!,
            total = total!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Bucket) {
        writer.i1("filterValue")
        // Writing calls ShopAdapter directly between writer.m() and writer.l(), while reading goes
        // through the x_2 wrapper, so keep the two sides paired when changing either.
        writer.m()
        ShopAdapter.b(writer, customScalarAdapters, value.filterValue)
        writer.l()
        writer.i1("total")
        c_2.b.b(writer, customScalarAdapters, value.total)
    }
}
