/*
 * A per-item transform that lowers purchasingAmount by one for the item whose skuId equals itemId
 * and returns every other item unchanged.
 */
package app.cart.presentation

import app.cart.model.CartItem

class DecreaseQuantity(private val itemId: Int) : (CartItem) -> CartItem {
    override fun invoke(item: CartItem): CartItem {
        return if (item.skuId == itemId) {
            item.copy(
                purchasingAmount = item.purchasingAmount - 1
            )
        } else item
    }
}
