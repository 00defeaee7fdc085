package order.domain

import ru.mivevik.feature.order.data.model.MakeOrderRequest
import ru.mivevik.feature.order.data.model.MakeOrderResponse
import ru.mivevik.feature.order.data.model.OrderDTO
import ru.mivevik.feature.order.data.model.OrdersResponse

/** The orders of the signed-in user, as the checkout and the order list use them. */
interface OrderRepository {
    suspend fun getOrders(status: String?, page: Int?, pageSize: Int?): List<OrdersResponse>

    suspend fun saveOrder(request: OrderDTO)

    suspend fun makeOrder(request: MakeOrderRequest): MakeOrderResponse
}
