/*
 * Snapshot that the reviews UI renders. isLoaded stays false until a non-null page arrives.
 */
package reviews.presentation

import reviews.photos.list.PhotoList
import reviews.model.Review

data class ProductReviewsViewState(
    val isLoaded: Boolean,
    val amount: Int,
    val reviews: List<Review>,
    val isNewReviews: Boolean,
    val photos: PhotoList
)
