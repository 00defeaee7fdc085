/*
 * Events sent to the view model's onEvent by the review list or when the screen is cleared.
 */
package drabetia

import app.reviews2.DrabeTiaBlockData.DrabeTiaBlockItem

internal sealed interface ReviewsEvent {
    object Close : ReviewsEvent
    data class OpenReviewsScreen(val reviewItem: DrabeTiaBlockItem) : ReviewsEvent
}
