/*
 * A zero-argument callback that sends the remove-all cart action to the given action handler.
 */
package app.cart.ui

import app.cart.presentation.CartNewAction

class ObjectActionInvoker(private val onAction: (CartNewAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(CartNewAction.OnRemoveAll)
    }
}
