package cart.model

import app.cart4.CartNewQLModel

/**
 * The cart's GraphQL answer as cart.graphql's adapters read it: the list of cart entries, each with
 * its __typename and the cart line (amount and SKU) read by CartItemAdapter.
 */
class Cart {
    data class Items(
        val cart: List<Typename>,
    )

    data class Typename(
        val typename: String,
        val item: CartNewQLModel,
    )
}
