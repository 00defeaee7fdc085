/*
 * Maps a click on a CartSeenItem to CartNewAction.ProductItemClick, carrying the captured Context
 * and the item's productId, and hands that to onItemSelected.
 */
package app.cart.ui

import android.content.Context
import app.cart.model.CartSeenItem
import app.cart.presentation.CartNewAction

private class ItemClickLambda(
    private val context: Context,
    private val onItemSelected: (CartNewAction) -> Unit
) : (CartSeenItem) -> Unit {
    override fun invoke(item: CartSeenItem) {
        onItemSelected(
            CartNewAction.ProductItemClick(context, item.productId)
        )
    }
}
