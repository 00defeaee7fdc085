/*
 * Converts each (id, expanded) call into ItemFavoriteChanged tagged SOLD_OUT and passes it to
 * onStatusChange; e.g. (42, true) yields id 42, expanded true.
 */
package app.cart.ui

import app.cart.model.AvailabilityStatus
import app.cart.presentation.CartNewAction

private class SoldOutSelectionLambda(
    private val onStatusChange: (CartNewAction) -> Unit
) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, expanded: Boolean) {
        onStatusChange(
            CartNewAction.ItemFavoriteChanged(
                id = id,
                expanded = expanded,
                status = AvailabilityStatus.SOLD_OUT
            )
        )
    }
}
