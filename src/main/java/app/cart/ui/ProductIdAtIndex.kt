package app.cart.ui

import app.cart.model.CartItem

class ProductIdAtIndex(
    val items: nt.a_2<CartItem>,
) : Function1<Int, Any?> {

    /**
     * Maps a position to that item's productId, so index must be valid for items.
     */
    override fun invoke(index: Int): Any? = items[index].productId
}
