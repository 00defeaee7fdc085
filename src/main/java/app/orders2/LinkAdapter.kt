/*
 * Reads and writes the Image model, whose only field, link, is an object handled by LowAdapter;
 * OrderItemAdapter uses this object for each order item's image.
 */
package app.orders2

import q9.a_2
import q9.c_2
import q9.m_2
import app.graphql.review.OrderItemsWithoutReviewQuery.Image
import app.graphql.review.OrderItemsWithoutReviewQuery.Link
import u9.e_2
import u9.f_2

object LinkAdapter : a_2<Image> {
    override fun a(reader: e_2, customScalarAdapters: m_2): Image {
        var link: Link? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> link = c_2.c(LowAdapter, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If "link" never appeared, link!! throws rather than returning an Image without it.
        return Image(
            link = link!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Image) {
        writer.i1("link")
        c_2.c(LowAdapter, false).b(writer, customScalarAdapters, value.link)
    }

    val RESPONSE_NAMES = listOf("link")
}
