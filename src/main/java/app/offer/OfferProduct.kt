package app.offer

/**
 * Immutable record of an offered product; as a data class it gets value equality, copy and
 * destructuring.
 */
data class OfferProduct(
    val skuId: Long,
    val productId: Long,
    val title: String,
    val imageUrl: String,
    val sellPrice: Double,
    val fullPrice: Double,
    val availableAmount: Long,
    val rating: Double,
    val ordersQuantity: Int
)
