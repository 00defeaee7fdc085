/*
 * Product suggestion with full and sell prices and a photo list; each Photo wraps one ImageLink
 * whose high string is non-null.
 */
package app.suggest.model

data class SuggestProductCard(
    val productId: Int,
    val title: String,
    val adult: Boolean,
    val minFullPrice: Int,
    val minSellPrice: Int,
    val photos: List<SuggestProductCard.Photo>,
) {
    // Text form carries the fragment's type name.
    override fun toString(): String =
        "SuggestProductCardFragment(productId=$productId, title=$title, adult=$adult, " +
            "minFullPrice=$minFullPrice, minSellPrice=$minSellPrice, photos=$photos)"

    data class ImageLink(
        val high: String,
    )
    
    /**
     * PhotoAdapter converts this type by delegating its single field to ImageLinkAdapter.
     */
    data class Photo(
        val imageLink: SuggestProductCard.ImageLink,
    ) {
    }
}
