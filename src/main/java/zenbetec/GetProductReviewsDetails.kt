package zenbetec

import product.review.ProductReviewsDetails
import reviews.model.ReviewsFilter

/** One page of a product's reviews, the hidden ones flagged ([reviews.ReviewsDetailsInteractor]). */
interface GetProductReviewsDetails {
    suspend operator fun invoke(
        productId: Int,
        page: Int,
        filter: ReviewsFilter,
        withPhotos: Boolean
    ): ProductReviewsDetails
}
