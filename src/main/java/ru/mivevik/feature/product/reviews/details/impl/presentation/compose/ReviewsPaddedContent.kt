/*
 * Bundles the view state, one shop reply and the event handler into an item renderer for a lazy
 * list. The renderer draws ShopInfoItem for the reply and turns taps on the shop into events.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import product.review.ProductReviewReply
import ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewState
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

internal class ReviewsPaddedContent(
    private val uiState: ProductReviewsDetailsViewState,
    private val state: ProductReviewReply,
    private val onEvent: Function1<ReviewsDetailsEvent, Unit>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The bottom gap is 16 dp when isNewReviews is true and 0 dp otherwise. ReviewItem's
        // spacing switch reads the same flag.
        ShopInfoItem(
            modifier = Modifier.padding(
                bottom = if (uiState.isNewReviews) 16.dp else 0.dp
            ),
            reply = state,
            onBusinessShopClick = { onEvent(ReviewsDetailsEvent.OpenShop(state.shopUrl)) },
        )
    }
}
