/*
 * A card block: a list of contents, each pairing a __typename with a ProductCardFragment.
 */
package app.graphql.model

import app.offer.fragment.ProductCardFragment

data class CardBlockGraphQLModel(
    val content: List<Content>,
) {
    data class Content(
        val __typename: String,
        val productCardFragment: ProductCardFragment,
    )
}
