/*
 * Pushes the local cart to the remote side. It takes the first list that the local cart flow emits
 * and replaces the remote cart with that list.
 */
package app.cart7

import app.cart5.LocalCartGateway
import app.cart5.RemoteCartGateway
import kotlinx.coroutines.flow.firstOrNull

class MergeCartImpl(
    private val localCartGateway: LocalCartGateway,
    private val cartSyncGateway: RemoteCartGateway,
) : MergeCart {

    override suspend fun invoke() {
        // This throws if the flow completes without emitting anything.
        val cart = localCartGateway.getCart().firstOrNull()
            ?: throw Exception("localCartGateway.getCart() is empty")

        cartSyncGateway.replaceCart(cart)
    }
}
