/*
 * Click handler that passes the whole CartItem at index to onSelected, not just its productId.
 */
package app.cart.ui

import app.cart.model.CartItem
import kotlinx.collections.immutable.ImmutableList

class ItemSelectCallback(
    val onSelected: Function1<CartItem, Unit>,
    val items: ImmutableList<CartItem>,
    val index: Int,
) : Function0<Unit> {

    override fun invoke() = onSelected.invoke(items[index])
}
