/*
 * Fetches cart items by running CartItemsQuery once through the injected Apollo client.
 */
package app.cart.gateway

import app.graphql.cart.CartItemsQuery
import app.network.QueryCall
import com.apollographql.apollo3.ApolloClient

class CartItemsGatewayImpl(
    private val client: ApolloClient,
) : CartItemsGateway {
    override suspend fun getCartItems(): List<CartItemsQuery.CartItem> {
        val call = QueryCall(client, CartItemsQuery())
        // Returns the query's cartItems list directly, with no mapping.
        return call.execute().data.cartItems
    }
}
