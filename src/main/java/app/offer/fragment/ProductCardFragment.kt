/*
 * Holds a product card with badges, photos and an optional offer; the nested types hold the parts
 * that the adapters in this package fill.
 */
package app.offer.fragment

data class ProductCardFragment(
    val productId: Int,
    val adult: Boolean,
    val badges: List<Badge>,
    val favorite: Boolean,
    val minFullPrice: Int,
    val minSellPrice: Int,
    val ordersQuantity: Int,
    val photos: List<Photo>,
    val rating: Double,
    val title: String,
    val offer: Offer?,
) {
    /**
     * Both fragment parts are nullable; which are set depends on the checks in BadgeAdapter.
     */
    data class Badge(
        val __typename: String,
        val bottomTextBadgeFragment: BottomTextBadgeFragment?,
        val installmentTitleBadge: InstallmentTitleBadge?,
    )
    data class ImageLink(
        val high: String,
    )

    data class Offer(
        val __typename: String,
        val productOfferFragment: ProductOfferFragment,
    )

    data class Photo(
        val previewLink: PreviewLink,
        val imageLink: ImageLink,
    )

    data class PreviewLink(
        val low: String,
    )
}
