/*
 * Converts each (id, expanded) call into ItemFavoriteChanged with the status fixed to
 * PREVIOUSLY_VIEWED and forwards it to onStatusChange; it is internal, unlike the private
 * SoldOutSelectionLambda.
 */
package app.cart.ui

import app.cart.model.AvailabilityStatus
import app.cart.presentation.CartNewAction

internal class PreviouslyViewedSelectionLambda(
    private val onStatusChange: (CartNewAction) -> Unit
) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, expanded: Boolean) {
        onStatusChange(
            CartNewAction.ItemFavoriteChanged(
                id = id,
                expanded = expanded,
                status = AvailabilityStatus.PREVIOUSLY_VIEWED
            )
        )
    }
}
