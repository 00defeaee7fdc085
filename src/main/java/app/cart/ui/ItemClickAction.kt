/*
 * A zero-argument callback that passes its stored seen item to the given click handler.
 */
package app.cart.ui

import app.cart.model.CartSeenItem

class ItemClickAction(
    private val onClick: (product: CartSeenItem) -> Unit,
    private val item: CartSeenItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
