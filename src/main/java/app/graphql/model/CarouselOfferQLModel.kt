/*
 * Holds a decoded carousel offer in which only description may be null.
 */
package app.graphql.model

import app.offer.fragment.ProductCardFragment

data class CarouselOfferQLModel(
    val id: Int,
    val title: String,
    val description: String?,
    val deeplink: String,
    val category: Category,
    val products: List<Product>
) {
    data class Category(
        val __typename: String,
        val categoryQLModel: CategoryQLModel
    )

    /**
     * Keeps the product object's __typename beside the ProductCardFragment read from that same
     * object.
     */
    data class Product(
        val __typename: String,
        val productCardFragment: ProductCardFragment
    )
}
