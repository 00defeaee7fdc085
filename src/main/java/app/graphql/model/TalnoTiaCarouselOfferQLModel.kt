/*
 * Carousel offer data: an id, a title, start and end values, an optional button text, a link, one
 * Category and a list of Products. Each wrapper pairs a __typename with its fragment model.
 */
package app.graphql.model

import app.offer.fragment.ProductCardFragment

data class TalnoTiaCarouselOfferQLModel(
    val id: Int,
    val title: String,
    val startDate: Long,
    val endDate: Long,
    val buttonText: String?,
    val talnoTiaLink: String,
    val category: Category,
    val products: List<Product>
) {
    data class Category(
        val __typename: String,
        val categoryQLModel: CategoryQLModel,
    )

    data class Product(
        val __typename: String,
        val productCardFragment: ProductCardFragment
    )
}
