package product.header

/**
 * The product page's header: photos and media, title and counters; the selected sku's photo, id
 * and prices are laid over it once a sku is chosen.
 */
data class ProductHeaderData(
    val isFavorite: Boolean,
    val photoUrls: List<String>,
    val videoId: String?,
    val photo360Urls: List<String>?,
    val title: String,
    val rating: Double,
    val reviewsAmount: Int,
    val ordersAmount: Int,
    val photo: String?,
    val skuId: Int?,
    val sellPrice: Int?,
    val fullPrice: Int?,
)
