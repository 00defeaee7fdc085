/*
 * Passes non-empty order lists to updateOrders, and replaces null or empty results with a new
 * empty ArrayList.
 */
package app.cabinet

import ru.mivevik.feature.order.data.model.OrdersResponse

class OrdersListResultHandler(private val cabinet: CabinetFragment) : Function1<List<OrdersResponse>?, Unit> {
    override fun invoke(orders: List<OrdersResponse>?) {
        if (orders?.isNotEmpty() == true) cabinet.updateOrders(orders as ArrayList<OrdersResponse>) else cabinet.updateOrders(arrayListOf())
    }
}
