package app.model2

import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.api.model.Product

/** The favourites row kept on the device for a product card the server lists as a favourite. */
fun ItemCardSmall.toFavoriteData(): FavoriteData = FavoriteData(
    productId,
    title.orEmpty(),
    sellPrice,
    fullPrice,
    image,
    rating,
    ordersQuantity,
    hasVerticalPhoto.toString(),
    charityCommission,
)

/** The favourites row kept on the device for a product of a list the user marks as a favourite. */
fun Product.toFavoriteData(): FavoriteData = FavoriteData(
    productId.toInt(),
    title.orEmpty(),
    sellPrice,
    fullPrice,
    image.orEmpty(),
    rating,
    ordersQuantity,
    hasVerticalPhoto.toString(),
    charityCommission,
)
