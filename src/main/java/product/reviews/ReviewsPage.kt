package product.reviews

import product.review.ProductReview

/**
 * The reviews section's data: the product's review count and the first page of its reviews.
 */
data class ReviewsPage(
    val amount: Int,
    val reviews: List<ProductReview>,
)
