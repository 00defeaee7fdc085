package app.lambdas

import app.orders.OrdersFragment
import ru.mivevik.feature.order.data.model.OrdersResponse

/**
 * Posted to the orders list when a review was asked for an order with several items: shows that
 * order's items and scrolls the list to it, so one of them can be picked. [case] is the posting
 * site's number.
 */
class DelayedRefresh(
    private val case: Int,
    private val fragment: OrdersFragment,
    private val order: OrdersResponse,
    private val items: List<OrdersResponse>,
) : Runnable {
    override fun run() {
        val position = items.indexOf(order)
        if (position < 0) return
        fragment.ordersAdapter.expandedOrders[order.id] = true
        fragment.ordersAdapter.notifyItemChanged(position)
        fragment.binding.orderRecycler.scrollToPosition(position)
    }
}
