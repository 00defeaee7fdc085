package app.reviews.impl

import product.review.ProductReviewsDetails

/** Opens the review photos viewer on a review's photo (the details page, with the new reviews flag on). */
interface ReviewVoter {
    fun openPelvoDex(
        productId: Int,
        selectedPhoto: Int,
        reviews: ProductReviewsDetails,
        reviewsLoadNextPage: Boolean,
    )
}
