package viewed

/**
 * A product as the card reports it viewed: the first SKU's prices, the first photo, and isAdult as
 * "true" or "false".
 */
data class ViewedProduct(
    val id: Int,
    val title: String,
    val sellPrice: Double,
    val fullPrice: Double,
    val photo: String,
    val rating: Double,
    val ordersAmount: Int,
    val isAdult: String,
    val feedbackQuantity: Int,
)
