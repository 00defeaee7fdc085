/*
 * Applies a relative change to a cart item's amount. It reads the item's current amount from the
 * local cart, adds the delta and passes the result to the amount updater.
 */
package app.cart7

import app.cart5.LocalCartGateway

class ChangeItemAmountInCartImpl(
    private val localCartGateway: LocalCartGateway,
    private val cartItemUpdater: ItemAmountUpdater,
) : ChangeItemAmountInCart {
    override suspend fun invoke(
        sellerUrl: String,
        itemSkuId: Int,
        delta: Int,
    ) {
        val item = localCartGateway.getItemBySkuId(itemSkuId)
        val newAmount = item.amount + delta
        // Only a positive delta turns the analytics flag on. For example, 3 + (-1) = 2 is passed
        // with the flag off.
        val isIncrease = delta > 0
        cartItemUpdater.setAmount(
            item = item,
            amount = newAmount,
            source = sellerUrl,
            sendAnalyticsEvent = isIncrease
        )
    }
}
