package uz.uzum.feature.product.reviews.details.sorting.impl.presentation

import product.review.ReviewSort

/**
 * The view model matches the object events by equality and UpdateType by type. Unmatched events
 * are ignored.
 */
sealed interface SortingEvent {
    /**
     * Sent when the screen is cleared; reports an empty selection
     */
    object ResetSort : SortingEvent

    /**
     * Reports the selected sort type and photo filter
     */
    object ApplySort : SortingEvent

    /**
     * Selects another sort type
     */
    data class UpdateType(val type: ReviewSort) : SortingEvent

    /**
     * Toggles the photos-only filter when it is available
     */
    object TogglePhotosOnly : SortingEvent
}
