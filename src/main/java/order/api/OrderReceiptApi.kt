/*
 * Declares a Retrofit GET that returns an order's receipt entries, with the order id placed in the
 * path.
 */
package order.api

import retrofit2.http.GET
import retrofit2.http.Path
import ru.mivevik.order.checks.data.model.OrderCheckResponse
import ru.mivevik.utils.payload.EnvelopedPayload

interface OrderReceiptApi {
    @EnvelopedPayload
    @GET("user/order/{orderId}/receipt")
    suspend fun getOrderReceipt(
        @Path("orderId") orderId: Int
    ): List<OrderCheckResponse>
}
