/*
 * Fills a lazy-list item with the rating and reviews chip, turning its click into a
 * RatingEvent.Click via onEvent.
 */
package app.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import model.RatingEvent
import model.RatingViewState

@Composable
internal fun LazyItemScope.RatingItemContent(
    viewState: RatingViewState,
    onEvent: (RatingEvent) -> Unit
) {
    // Keyed on onEvent, so the same action instance survives recompositions until the callback
    // changes.
    val onRatingClick = remember(onEvent) { RatingClickAction(onEvent) }
    ReviewSummary(
        rating = viewState.rating,
        reviewsCount = viewState.reviews,
        ordersCount = viewState.orders,
        highlighted = viewState.highlighted,
        onClick = onRatingClick,
    )
}
