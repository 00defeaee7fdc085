/*
 * Defines the closed set of events the review photos view model handles. Every position refers to
 * the flattened list of visible photos, not to reviews.
 */
package reviews.photos.presentation

import product.review.ProductReview

sealed interface PhotosEvent {
    /**
     * Sent once by the view model itself when it is created, and triggers a page load.
     */
    object Opened : PhotosEvent
    object PhotosShown : PhotosEvent
    data class SelectedPhotoChanged(val position: Int) : PhotosEvent
    data class PhotoViewed(val position: Int) : PhotosEvent
    data class PhotoViewedOutside(val review: ProductReview, val url: String) : PhotosEvent
    data class OpenPhoto(val position: Int) : PhotosEvent
}
