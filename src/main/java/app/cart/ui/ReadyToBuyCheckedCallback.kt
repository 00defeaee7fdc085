/*
 * Checkbox handler that sends ItemFavoriteChanged for the item at index, with the new checked
 * value. It always passes READY_TO_BUY as the status and never reads the item's own status.
 */
package app.cart.ui

import app.cart.presentation.CartNewAction
import app.cart.model.AvailabilityStatus
import app.cart.model.CartItem
import kotlinx.collections.immutable.ImmutableList

class ReadyToBuyCheckedCallback(
    val onSelected: Function1<CartNewAction, Unit>,
    val items: ImmutableList<CartItem>,
    val index: Int,
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        onSelected.invoke(
            CartNewAction.ItemFavoriteChanged(
                items[index].productId,
                checked,
                AvailabilityStatus.READY_TO_BUY,
            ),
        )
    }
}
