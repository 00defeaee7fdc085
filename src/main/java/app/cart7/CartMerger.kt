/*
 * Suspending contract that builds a CalculatedCart from lists of selected and deselected items.
 */
package app.cart7

import app.cart.model2.CalculatedCart
import app.cart.model2.CartItem

interface CartMerger {
    suspend operator fun invoke(selectedItems: List<CartItem>, deselectedItems: List<CartItem>): CalculatedCart
}
