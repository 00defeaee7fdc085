/*
 * Adapts an order-item callback into a call to the adapter's item-removal click handler.
 */
package app.orders

import ru.mivevik.feature.order.data.model.OrderItem

class OrderItemSecondaryClick(
    private val presenter: OrdersAdapter
) : Function1<OrderItem, Unit> {
    override fun invoke(orderItem: OrderItem) {
        presenter.onItemRemoveClick(orderItem)
    }
}
