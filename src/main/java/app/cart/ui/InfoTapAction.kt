/*
 * Sends CartNewAction.OnUndoDismiss; ComposeViewAttacher passes it to the toast it shows.
 */
package app.cart.ui

import app.cart.presentation.CartNewAction

private class InfoTapAction(
    private val onAction: (CartNewAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(CartNewAction.OnUndoDismiss)
    }
}
