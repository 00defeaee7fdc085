package app.orders

import ru.mivevik.feature.order.data.model.OrderItem

/**
 * Обратный вызов адаптера заказов, который просто вызывает
 * предоставленный [OrdersAdapter.onItemRemoveClick].
 */
internal class OrderItemClickForwarder(
    private val adapter: OrdersAdapter
) : Function1<OrderItem, Unit> {
    override fun invoke(orderItem: OrderItem) {
        // Despite the class name, this calls the remove callback, not onItemDetailsClick.
        adapter.onItemRemoveClick.invoke(orderItem)
    }
}
