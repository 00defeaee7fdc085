package app.payment.inner

import ru.mivevik.feature.order.data.model.OrdersResponse

/**
 * The order the payment screen pays: loaded by its id.
 */
interface PaymentInner {
    suspend fun getOrderInfo(orderId: Long): OrdersResponse
}
