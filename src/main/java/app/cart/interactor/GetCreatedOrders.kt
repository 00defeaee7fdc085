/*
 * Loads orders once and keeps only those whose status is CREATED, in the order they were returned.
 */
package app.cart.interactor

import app.orders.data.OrdersApi
import ru.mivevik.feature.order.data.model.OrdersResponse

class GetCreatedOrders(
    private val ordersApi: OrdersApi
) {
    suspend fun getCreatedOrders(): ArrayList<OrdersResponse> {
        val response = arrayListOf<OrdersResponse>()
        // Only this call's results are filtered; no further pages are requested.
        ordersApi.getOrders("all", 10, 0).forEach {
            if (it.status == "CREATED") response.add(it)
        }
        return response
    }
}
