/*
 * Contract for getting a flow that emits lists of cart items.
 */
package app.cart7

import app.cart.model2.CartItem
import kotlinx.coroutines.flow.Flow

interface CartItemsFlowProvider {
    operator fun invoke(): Flow<List<CartItem>>
}
