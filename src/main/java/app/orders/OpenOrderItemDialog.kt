package app.orders

import app.auth.bridge.ProductNavigator
import ru.mivevik.feature.order.data.model.OrderItem

internal class OpenOrderItemDialog(private val ownerFragment: OrdersFragment) :
    Function1<OrderItem, Unit> {
    override fun invoke(orderItem: OrderItem) {
        // Items without an id do nothing; a missing title becomes an empty string and a
        // missing paymentPrice 0.0.
        orderItem.id?.let {
            ownerFragment.viewModel.analyticsTracker.openProduct(
                ownerFragment.requireActivity(), it, ProductNavigator.ProductMinimalData(
                    orderItem.photo?.photo?.imageLinks?.high?.toString() ?: "",
                    orderItem.title ?: "",
                    orderItem.purchasePrice,
                    orderItem.paymentPrice ?: 0.0,
                    skuId = orderItem.skuId
                )
            )
        }
    }
}
