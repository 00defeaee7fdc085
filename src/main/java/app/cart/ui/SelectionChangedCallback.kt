/*
 * Checkbox handler that sends ItemSelectionChanged with the productId of items[index] and the new
 * checked value. The item is looked up again on every call.
 */
package app.cart.ui

import app.cart.presentation.CartNewAction
import app.cart.model.CartItem
import kotlinx.collections.immutable.ImmutableList

class SelectionChangedCallback(
    val onSelected: Function1<CartNewAction, Unit>,
    val items: ImmutableList<CartItem>,
    val index: Int,
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        onSelected.invoke(CartNewAction.ItemSelectionChanged(items[index].productId, checked))
    }
}
