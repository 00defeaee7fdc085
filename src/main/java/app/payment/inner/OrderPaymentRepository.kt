package app.payment.inner

import order.domain.OrderRepository
import ru.mivevik.feature.order.data.model.OrdersResponse

/** The order to pay, found by its id among the user's orders (the orders API has no single-order call). */
class OrderPaymentRepository(private val api: OrderRepository) : PaymentInner {
    override suspend fun getOrderInfo(orderId: Long): OrdersResponse =
        api.getOrders(null, null, null).first { it.id == orderId }
}
