/*
 * A list mutation that removes the first element equal to item; the list is unchanged when no such
 * element exists.
 */
package app.cart.presentation

import app.cart.model.CartItem

class RemoveItemUpdate(private val item: CartItem) : (MutableList<CartItem>) -> Unit {
    override fun invoke(list: MutableList<CartItem>) {
        list.remove(item)
    }
}
