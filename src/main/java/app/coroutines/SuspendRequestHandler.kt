/*
 * Declares suspending handlers for a CartItem request and a CartSeenItem response, both returning
 * nothing.
 */
package app.coroutines

import app.cart.model.CartItem
import app.cart.model.CartSeenItem

interface SuspendRequestHandler {
    suspend fun handleRequest(cartItem: CartItem)

    suspend fun handleResponse(cartItem: CartSeenItem)
}
