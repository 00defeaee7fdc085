/*
 * A per-item transform that raises purchasingAmount by one for the item whose skuId equals itemId;
 * other items pass through unchanged.
 */
package app.cart.presentation

import app.cart.model.CartItem

class IncreaseQuantity(private val itemId: Int) : (CartItem) -> CartItem {
    override fun invoke(item: CartItem): CartItem {
        return if (item.skuId == itemId) {
            item.copy(
                purchasingAmount = item.purchasingAmount + 1
            )
        } else item
    }
}
