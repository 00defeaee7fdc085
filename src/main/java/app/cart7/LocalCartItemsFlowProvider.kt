/*
 * Supplies cart item lists straight from the local cart gateway's flow, without changing them or
 * mixing in other sources.
 */
package app.cart7

import app.cart.model2.CartItem
import app.cart5.LocalCartGateway
import kotlinx.coroutines.flow.Flow

class LocalCartItemsFlowProvider(
    private val localCartGateway: LocalCartGateway
) : CartItemsFlowProvider {
    override fun invoke(): Flow<List<CartItem>> {
        return localCartGateway.getCart()
    }
}
