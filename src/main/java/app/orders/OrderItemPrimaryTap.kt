/*
 * Adapts an order-item callback into a call to the adapter's item-details click handler.
 */
package app.orders

import ru.mivevik.feature.order.data.model.OrderItem

class OrderItemPrimaryTap(
    private val presenter: OrdersAdapter
) : Function1<OrderItem, Unit> {
    override fun invoke(orderItem: OrderItem) {
        presenter.onItemDetailsClick(orderItem)
    }
}
