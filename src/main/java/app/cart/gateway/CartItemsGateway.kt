/*
 * Declares a suspending source for the cart items returned by the cart query.
 */
package app.cart.gateway

import app.graphql.cart.CartItemsQuery

interface CartItemsGateway {
    suspend fun getCartItems(): List<CartItemsQuery.CartItem>
}
