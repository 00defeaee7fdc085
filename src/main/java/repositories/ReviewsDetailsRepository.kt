package repositories

import product.review.ProductReviewsDetails
import product.review.ReviewSort

/**
 * One page of a product's reviews, sorted, optionally only those with photos
 * (app.reviews.impl.ProductReviewsDetailsGateway).
 */
interface ReviewsDetailsRepository {
    suspend fun load(
        productId: Int,
        page: Int,
        pageSize: Int,
        sortType: ReviewSort,
        withPhotos: Boolean,
    ): ProductReviewsDetails
}
