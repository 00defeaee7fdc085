/*
 * Lists the inputs ProductReviewsViewModel reacts to. A null page in UpdateData clears the loaded
 * state, and OpenDetails without a reviewId also sends a reviews click event.
 */
package reviews.presentation

import reviews.model.Review
import reviews.model.ReviewsPage

sealed interface ProductReviewsEvent {
    object ReloadRequested : ProductReviewsEvent
    data class UpdateData(val data: ReviewsPage?) : ProductReviewsEvent
    data class ReviewViewed(val review: Review) : ProductReviewsEvent
    data class OpenDetails(val reviewId: Int? = null) : ProductReviewsEvent
    data class OpenPhoto(val review: Review, val position: Int) : ProductReviewsEvent
}
