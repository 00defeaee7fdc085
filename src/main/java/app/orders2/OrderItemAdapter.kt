/*
 * Converts one order item between the stream and OrderItem2, reading id, sku, image, dateBought
 * and status and writing them back in that same order. Nested objects are delegated, with sku
 * going to SeltaToAdapter and image to LinkAdapter, while dateBought uses a custom scalar adapter
 * looked up from customScalarAdapters. OrderItemsWithoutReviewAdapter applies this object to each
 * element of its list.
 */
package app.orders2

import adapter.EnumAdapter
import app.search.input.OrderItemStatus
import app.input.keys.roundNegated
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import app.graphql.review.OrderItemsWithoutReviewQuery.Image
import app.graphql.review.OrderItemsWithoutReviewQuery.OrderItem2
import app.graphql.review.OrderItemsWithoutReviewQuery.Sku2
import u9.e_2
import u9.f_2

object OrderItemAdapter : a_2<OrderItem2> {
    override fun a(reader: e_2, customScalarAdapters: m_2): OrderItem2 {
        var id: Int? = null
        var sku: Sku2? = null
        var image: Image? = null
        var dateBought: Long? = null
        var status: OrderItemStatus? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> sku = x_2(SeltaToAdapter, false).a(reader, customScalarAdapters)
                2 -> image = x_2(LinkAdapter, false).a(reader, customScalarAdapters)
                // The adapter for dateBought is looked up from customScalarAdapters under
                // roundNegated with Long as the type. The write path repeats the same lookup, so
                // reading and writing share one conversion.
                3 -> dateBought = customScalarAdapters.e<Long>(roundNegated).a(reader, customScalarAdapters)
                4 -> status = c_2.b(EnumAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Status is the only field without !!, so an item that lacks it is built with a null
        // status, while the other four fields must be present.
        return OrderItem2(
            id = id!!,
            sku = sku!!,
            image = image!!,
            dateBought = dateBought!!,
            status = status
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: OrderItem2) {
        writer.i1("id")
        c_2.b.let { intAdapter ->
            intAdapter.b(writer, customScalarAdapters, value.id)
            writer.i1("sku")
            writer.m()
            SeltaToAdapter.b(writer, customScalarAdapters, value.sku)
            writer.l()
            writer.i1("image")
            writer.m()
            LinkAdapter.b(writer, customScalarAdapters, value.image)
            writer.l()
            writer.i1("dateBought")
            customScalarAdapters.e<Long>(roundNegated).b(writer, customScalarAdapters, value.dateBought)
            writer.i1("status")
            c_2.b(EnumAdapter).b(writer, customScalarAdapters, value.status)
        }
    }

    val RESPONSE_NAMES = listOf("id", "sku", "image", "dateBought", "status")
}
