/*
 * Offer details for a product card. Every top-level field may be null, but the nested Image
 * requires both fields.
 */
package app.offer.fragment

import app.graphql.model.PhotoLinkQLModel

data class ProductOfferFragment (
    val due: Long?,
    val icon: String?,
    val image: Image?,
    val text: String?,
    val textColor: String?
) {
    data class Image (
        val __typename: String,
        val photoLinkQLModel: PhotoLinkQLModel
    )
}
