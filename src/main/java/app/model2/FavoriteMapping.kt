package app.model2

import ru.mivevik.api.model.ItemCardSmall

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
