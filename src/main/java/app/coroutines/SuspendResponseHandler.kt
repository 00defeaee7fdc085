/*
 * Declares one suspending method, handleRequest, that takes a CartItem and returns nothing.
 */
package app.coroutines

import app.cart.model.CartItem

interface SuspendResponseHandler {
    suspend fun handleRequest(cartItem: CartItem)
}
