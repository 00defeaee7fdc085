/*
 * Draws one review as a lazy list item through ReviewItem. Each of ReviewItem's callbacks is
 * mapped to a ReviewsDetailsEvent and sent through onEvent, and most of those events carry this
 * review or its id.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import product.review.ProductReview
import ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewState
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

internal class ReviewsSheetContent(
    private val uiState: ProductReviewsDetailsViewState,
    private val state: ProductReview,
    private val onEvent: Function1<ReviewsDetailsEvent, Unit>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        ReviewItem(
            state = state,
            hideCommentAllowed = uiState.isLoading,
            onTextViewed = { onEvent(ReviewsDetailsEvent.ReviewTextViewed(state)) },
            onRetry = { onEvent(ReviewsDetailsEvent.Retry) },
            onHideComment = { onEvent(ReviewsDetailsEvent.Hide(state.id)) },
            onShowPhoto = { onEvent(ReviewsDetailsEvent.OpenPhoto(state, it)) },
            onImageShown = { onEvent(ReviewsDetailsEvent.PhotoShown(state, it)) },
            hasSpacing = uiState.isNewReviews,
        )
    }
}
