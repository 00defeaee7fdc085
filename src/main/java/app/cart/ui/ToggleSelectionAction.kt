/*
 * Turns a Boolean into the select-all cart action carrying that same value.
 */
package app.cart.ui

import app.cart.presentation.CartNewAction

class ToggleSelectionAction(private val onToggle: (CartNewAction) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onToggle(CartNewAction.OnSelectAll(selected))
    }
}
