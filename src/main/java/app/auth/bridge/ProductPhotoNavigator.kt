/*
 * Contract for opening a photo viewer over a list of images at a chosen index, with page and
 * source types and optional product, sku and review ids.
 */
package app.auth.bridge

interface ProductPhotoNavigator {
    fun openPhotos(
        images: List<String>,
        selectedIndex: Int,
        pageType: String,
        sourceType: String,
        productId: Int? = null,
        skuId: Int? = null,
        reviewId: Int? = null
    )
}
