/*
 * Renders one review of a lazy list as a card, sizing it from the screen width and the expanded
 * flag. Each callback is wrapped with the review bound to it. Selection gets the review, and
 * bottom-line clicks get the review plus an index. The expand toggle gets the review's feedbackId.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import model.Review

@Composable
fun LazyItemScope.ReviewsItemsRenderer(
    index: Int,
    reviews: List<Review>,
    isExpanded: Boolean,
    scrollState: List<Review>,
    onReviewSelected: (Review) -> Unit,
    onBottomLineClick: (Review, Int) -> Unit,
    onExpandToggle: (Int) -> Unit,
) {
    // Throws if index is outside the bounds of reviews.
    val review = reviews[index]
    // The compact flag is the inverse of isExpanded. On a 400 dp screen, an expanded card is 340
    // dp wide and 215 dp tall, and a collapsed one is 320 by 255. The end margin compares index
    // with the last index of scrollState.
    ReviewCard(
        review,
        !isExpanded,
        ReviewClickAction(onReviewSelected, review),
        ReviewIndexedAction(onBottomLineClick, review),
        ReviewPositionAction(onExpandToggle, review),
        // Card width is a share of the screen width; only the first and last cards get an outer margin.
        Modifier
            .width((LocalConfiguration.current.screenWidthDp * (if (isExpanded) 0.85 else 0.8)).toFloat().dp)
            .height(if (isExpanded) 215.dp else 255.dp)
            .padding(
                start = if (index == 0) 16.dp else 0.dp,
                end = if (index == scrollState.lastIndex) 16.dp else 0.dp
            )
    )
}
