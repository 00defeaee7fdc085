/*
 * Suspend block that scrolls listState to the clicked review's position, then sends Back through
 * onAction.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewState
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

class ScrollToTopSuspendLambda(val listState: LazyListState, val state: ProductReviewsDetailsViewState, val onAction: (ReviewsDetailsEvent) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // scrollToItem suspends, so Back is sent only after it returns. If the scope is cancelled
        // during the scroll, Back is not sent.
        listState.scrollToItem(state.clickedReviewPosition)
        onAction.invoke((ReviewsDetailsEvent.Back))
    }
}
