/*
 * Reads and writes the Link model, which has a single required string field named low, and serves
 * as the inner adapter for LinkAdapter.
 */
package app.orders2

import q9.a_2
import q9.c_2
import q9.m_2
import app.graphql.review.OrderItemsWithoutReviewQuery.Link
import u9.e_2
import u9.f_2

object LowAdapter : a_2<Link> {
    override fun a(reader: e_2, customScalarAdapters: m_2): Link {
        var low: String? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> low = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without a "low" entry the loop ends with low still null, and low!! throws.
        return Link(
            low = low!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Link) {
        writer.i1("low")
        c_2.a.b(writer, customScalarAdapters, value.low)
    }

    val RESPONSE_NAMES = listOf("low")
}
