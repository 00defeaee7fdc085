package product.shortinfo

/**
 * The short info line under the header: title, rating and the review and order counts.
 */
data class ProductShortInfoData(
    val title: String,
    val rating: Double,
    val reviewsCount: Int,
    val soldCount: Int,
)
