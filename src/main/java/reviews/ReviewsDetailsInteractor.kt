/*
 * Loads one page of a product's reviews and marks as hidden each review whose id is in the set
 * from SelectedSkuIdsProvider, which is read once per call.
 */
package reviews

import reviews.data.ProductReviewsDetailsRepository
import product.review.ProductReviewsDetails
import reviews.model.ReviewsFilter
import zenbetec.GetProductReviewsDetails
import zenbetec.SelectedSkuIdsProvider

public class ReviewsDetailsInteractor(
    private val reviewsDetailsRepository: ProductReviewsDetailsRepository,
    private val selectedIdsProvider: SelectedSkuIdsProvider
) : GetProductReviewsDetails {
    override suspend fun invoke(
        productId: Int,
        page: Int,
        filter: ReviewsFilter,
        withPhotos: Boolean
    ): ProductReviewsDetails {
        val selectedIds = selectedIdsProvider.invoke()
        // Page size is fixed at 20.
        val details = reviewsDetailsRepository.load(productId, page, 20, filter, withPhotos)
        // Flag each review whose id is in the selected set
        val reviews = details.reviews.map { review ->
            review.isHidden = selectedIds.contains(review.id)
            // Reviews are changed in place. With selected ids {5}, reviews 5 and 7 end up hidden
            // and visible.
            review
        }
        // amount is passed through unchanged, so it still counts hidden reviews.
        return ProductReviewsDetails(details.amount, reviews)
    }
}
