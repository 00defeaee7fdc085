/*
 * Inserts the item into the list at viewModel.selectedIndex and does nothing when that index is -1
 * or lower.
 */
package app.cart.presentation

import app.cart.model.CartItem

private class ListInsertAction(
    private val viewModel: CartNewViewModel,
    private val item: CartItem
) : ((MutableList<CartItem>) -> Unit) {
    override fun invoke(list: MutableList<CartItem>) {
        val index = viewModel.selectedIndex
        if (index > -1) {
            // An index larger than the list size makes add throw IndexOutOfBoundsException.
            list.add(index, item)
        }
    }
}
