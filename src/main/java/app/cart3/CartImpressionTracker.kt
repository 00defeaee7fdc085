package app.cart3

import app.offer.fragment.ProductCardFragment

/**
 * A product card's image links: the first photo's small preview and its full-size image; null without photos.
 */
object CartImpressionTracker {
    fun compressedImage(product: ProductCardFragment): String? = product.photos.firstOrNull()?.previewLink?.low

    fun image(product: ProductCardFragment): String? = product.photos.firstOrNull()?.imageLink?.high
}
