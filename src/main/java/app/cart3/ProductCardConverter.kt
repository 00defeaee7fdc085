package app.cart3

import app.attributes.toAttributes
import app.offer.fragment.ProductCardFragment
import ru.mivevik.api.model.Product

/**
 * available is true exactly when photos is non-empty. The unnamed arguments depend on Product's
 * parameter positions.
 */
fun ProductCardFragment.toProduct(extra: Long?) = Product(
    productId = productId,
    title = title,
    price = minSellPrice.toDouble(),
    fullPrice = minFullPrice.toDouble(),
    thumbnailPhotoKey = firstPreviewLow(),
    photoKey = firstImageHigh(),
    photoKeys = allImageHigh(),
    previewImageKeys = allPreviewLow(),

    rating = rating,
    ordersAmount = ordersQuantity,

    favorite = favorite,
    available = photos.isNotEmpty(),
    null,
    details,

    attributes = toAttributes(null),

    extra = extra,
)
