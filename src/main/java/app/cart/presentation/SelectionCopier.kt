package app.cart.presentation

import app.cart.model.CartItem

/**
 * Copies every item with the same checked value, which marks a whole list as checked or unchecked.
 */
private class SelectionCopier(private val checked: Boolean) : ((CartItem) -> CartItem) {
    override fun invoke(item: CartItem): CartItem {
        return item.copy(checked = checked)
    }
}
