/*
 * Top-level adapter for the query's Data. It reads the orderItemsWithoutReview array by running
 * OrderItemAdapter on each element, and it writes the list back through a list adapter composed
 * around OrderItemAdapter.
 */
package app.orders2

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import app.graphql.review.OrderItemsWithoutReviewQuery.Data
import app.graphql.review.OrderItemsWithoutReviewQuery.OrderItem2
import u9.e_2
import u9.f_2

object OrderItemsWithoutReviewAdapter : a_2<Data> {
    override fun a(reader: e_2, customScalarAdapters: m_2): Data {
        var orderItemsWithoutReview: List<OrderItem2>? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> {
                    val itemAdapter = x_2(OrderItemAdapter, false)
                    // Read the array of objects element by element
                    reader.q()
                    val list = ArrayList<OrderItem2>()
                    // An empty array skips this loop and yields an empty list, which still passes
                    // the !! check below; only a missing field makes it throw.
                    while (reader.hasNext()) {
                        list.add(itemAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    orderItemsWithoutReview = list
                }
                else -> break@loop
            }
        }
        return Data(
            orderItemsWithoutReview = orderItemsWithoutReview!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Data) {
        writer.i1("orderItemsWithoutReview")
        // Writing uses the composed list adapter here rather than a hand-written element loop like
        // the one on the read side.
        c_2.a(c_2.c(OrderItemAdapter, false)).b(writer, customScalarAdapters, value.orderItemsWithoutReview)
    }

    val RESPONSE_NAMES = listOf("orderItemsWithoutReview")
}
