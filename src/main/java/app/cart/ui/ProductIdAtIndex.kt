/*
 * Maps a position in items to that item's productId, returned as Any?.
 */
package app.cart.ui

import app.cart.model.CartItem
import kotlinx.collections.immutable.ImmutableList

class ProductIdAtIndex(
    val items: ImmutableList<CartItem>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = items[index].productId
}
