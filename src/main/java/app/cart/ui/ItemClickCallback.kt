/*
 * Click handler that sends OnAddAmount with the productId of items[index], read at click time.
 * index must lie within items.
 */
package app.cart.ui

import app.cart.presentation.CartNewAction
import app.cart.model.CartItem
import kotlinx.collections.immutable.ImmutableList

class ItemClickCallback(
    val onSelected: Function1<CartNewAction, Unit>,
    val items: ImmutableList<CartItem>,
    val index: Int,
) : Function0<Unit> {

    override fun invoke() = onSelected.invoke(CartNewAction.OnAddAmount(items[index].productId))
}
