/*
 * Runs onMultipleItems only when the captured item's purchasingAmount exceeds 1; a quantity of 1
 * or less does nothing.
 */
package app.cart.ui

import app.cart.model.CartItem

private class MultipleItemsCheckAction(
    private val item: CartItem,
    private val onMultipleItems: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (item.purchasingAmount > 1) {
            onMultipleItems()
        }
    }
}
