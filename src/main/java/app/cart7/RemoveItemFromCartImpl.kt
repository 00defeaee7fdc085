/*
 * Removes an item from local storage first, then from the remote cart only when the boolean
 * callback returns true.
 */
package app.cart7

import app.callbacks.BooleanCallback
import app.cart.model2.CartItem
import app.cart5.LocalCartGateway
import app.cart5.RemoteCartGateway

internal class RemoveItemFromCartImpl(
    private val transactor: BooleanCallback,
    private val cartRepository: LocalCartGateway,
    private val cartSync: RemoteCartGateway,
) : RemoveItemFromCart {

    override suspend fun removeItem(item: CartItem) {
        // Local deletion runs unconditionally, so the item is gone locally even when the remote
        // step is skipped or throws.
        cartRepository.deleteItem(item)

        when (transactor()) {
            true -> cartSync.deleteItem(item)
            else -> return
        }
    }

}
