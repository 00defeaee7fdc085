/*
 * Defines the closed set of actions the review details screen sends to its view model's onEvent.
 * Actions without data are singleton objects, while actions needing data carry it as data class
 * fields.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation

import product.review.ProductReview
import product.review.ReviewSort

sealed interface ReviewsDetailsEvent {

    object Retry : ReviewsDetailsEvent
    object Refresh : ReviewsDetailsEvent

    object Dismiss : ReviewsDetailsEvent

    object Share : ReviewsDetailsEvent
    object Back : ReviewsDetailsEvent

    /**
     * The url may be null, and its handling is left to whoever consumes the event.
     */
    data class OpenShop(val url: String?) : ReviewsDetailsEvent

    data class ReviewTextViewed(val review: ProductReview) : ReviewsDetailsEvent

    object Expand : ReviewsDetailsEvent

    object Collapse : ReviewsDetailsEvent

    data class OpenPhoto(
        val review: ProductReview,
        val position: Int,
    ) : ReviewsDetailsEvent

    data class Hide(val id: Int) : ReviewsDetailsEvent

    data class PhotoShown(
        val review: ProductReview,
        val position: Int,
    ) : ReviewsDetailsEvent

    /**
     * Built by the screen from a fragment result that carries a sort type and a photos-only flag.
     */
    data class ApplySorting(
        val type: ReviewSort,
        val withPhotosOnly: Boolean,
    ) : ReviewsDetailsEvent
}
