package product.reviews

/**
 * The reviews section's data: the product's review count and the first page of its reviews.
 */
data class ReviewsPage(
    val amount: Int,
    val reviews: List<Review>,
) {
    data class Review(
        val feedbackId: Int,
        val isAnonymous: Boolean,
        val customerName: String,
        val dateCreated: Long,
        val datePublished: Long?,
        val rating: Int,
        val content: String?,
        val photos: List<Photo>,
        val hasShopReply: Boolean,
        val skuId: Int,
    )

    data class Photo(
        val low: String,
        val high: String,
    )
}
