/*
 * Holds one parsed image offer block. Its category, image and product wrappers each pair a
 * __typename with a fragment model.
 */
package app.graphql.model

import app.offer.fragment.ProductCardFragment

data class ImageOfferBlockQLModel(
    val id: Int,
    val title: String,
    val deeplink: String,
    val category: Category,
    val products: List<Product>,
    val image: Image
) {
    data class Category(val __typename: String, val categoryQLModel: CategoryQLModel)

    data class Image(val __typename: String, val photoLinkQLModel: PhotoLinkQLModel)

    data class Product(val __typename: String, val productCardFragment: ProductCardFragment)
}
