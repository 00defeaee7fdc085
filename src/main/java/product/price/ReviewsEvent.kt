package product.price

/**
 * The price section's data: the selling price and the crossed-out full price, if any.
 */
data class ReviewsEvent(
    val sellPrice: Int,
    val fullPrice: Int?,
)
