/*
 * Passes a clicked order item straight to the fragment's leave-feedback flow.
 */
package app.orders

import ru.mivevik.feature.order.data.model.OrderItem

internal class OrderItemClickHandler(private val ownerFragment: OrdersFragment) :
    Function1<OrderItem, Unit> {
    override fun invoke(orderItem: OrderItem) {
        ownerFragment.openLeaveFeedback(orderItem)
    }
}
