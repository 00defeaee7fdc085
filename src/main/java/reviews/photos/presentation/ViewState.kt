package reviews.photos.presentation

import product.review.ProductReview
import product.review.ProductReviewPhoto
import reviews.photos.model.MediaViewType

/**
 * The review photos strip's state ([ProductReviewsPhotosViewModel]): where it is shown, the visible reviews' photos
 * in review order, the selected one and its review (null past the end), whether a next page is loading, the
 * product's review count from the last page loaded.
 */
data class ViewState(
    val mediaViewType: MediaViewType,
    val photos: List<ProductReviewPhoto>,
    val selectedIndex: Int,
    val selectedReview: ProductReview?,
    val isLoading: Boolean,
    val reviewCount: Int,
)
