/*
 * Reads and writes Product2, which holds only a required title string; SeltaToAdapter uses this
 * object for a SKU's product.
 */
package app.orders2

import q9.a_2
import q9.c_2
import q9.m_2
import app.graphql.review.OrderItemsWithoutReviewQuery.Product2
import u9.e_2
import u9.f_2

object TitleAdapter : a_2<Product2> {
    override fun a(reader: e_2, customScalarAdapters: m_2): Product2 {
        var title: String? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing "title" leaves the local null, so title!! throws instead of building a
        // Product2.
        return Product2(
            title = title!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Product2) {
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES = listOf("title")
}
