package app.cart3

import app.attributes.toAttributes
import app.offer.fragment.ProductCardFragment
import ru.mivevik.api.model.Product

/**
 * hasVerticalPhoto is true exactly when photos is non-empty; extra becomes the category id.
 */
fun ProductCardFragment.toProduct(extra: Long?) = Product(
    productId = productId.toLong(),
    title = title,
    sellPrice = minSellPrice.toDouble(),
    fullPrice = minFullPrice.toDouble(),
    compressedImage = firstPreviewLow(),
    image = firstImageHigh(),
    previewImagesHigh = allImageHigh(),
    previewImagesLow = allPreviewLow(),

    rating = rating,
    ordersQuantity = ordersQuantity,

    isFavorite = favorite,
    hasVerticalPhoto = photos.isNotEmpty(),
    charityCommission = null,
    isAdultCategory = adult,

    badges = toAttributes(null),

    categoryId = extra,
)
