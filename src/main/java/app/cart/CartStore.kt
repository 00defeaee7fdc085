package app.cart

import app.cart.interactor.GetMinimalDeliveryPrices
import app.cart.model2.CalculatedCart
import app.cart.model2.CartItem
import app.cart7.CartItemsFlowProvider
import app.cart7.CartMerger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The cart's items, its price calculated by the back end and the minimal delivery sum.
 */
class CartStore(
    private val items: CartItemsFlowProvider,
    private val calculate: CartMerger,
    private val minimalDeliveryPrices: GetMinimalDeliveryPrices,
) {
    /** The cart is kept on the device and synchronised for the session, so the token picks no other cart. */
    fun getItems(accessToken: String?): Flow<List<CartItem>> = items()

    /** With no selection every item is priced as selected. */
    suspend fun getCalculatedCart(selectionIds: Set<Int>): CalculatedCart {
        val all = items().first()
        val selected = if (selectionIds.isEmpty()) all else all.filter { it.skuId in selectionIds }
        return calculate(selected, all - selected.toSet())
    }

    suspend fun getMinimalDeliveryPrice(total: Double): MinimalDelivery {
        val minimal = minimalDeliveryPrices.getMinimalDeliveryPrices().courier
        return MinimalDelivery(minimal, (minimal - total).coerceAtLeast(0.0))
    }
}
