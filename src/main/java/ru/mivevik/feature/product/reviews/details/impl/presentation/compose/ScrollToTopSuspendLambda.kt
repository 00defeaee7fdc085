package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import d0.k0_2
import kotlinx.coroutines.CoroutineScope
import ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewState
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

class ScrollToTopSuspendLambda(val listState: k0_2, val state: ProductReviewsDetailsViewState, val onAction: (ReviewsDetailsEvent) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Back is sent only after this call returns. If it throws or the coroutine is cancelled,
        // Back is never sent.
        k0_2.f(listState, state.clickedPosition)
        onAction.invoke((ReviewsDetailsEvent.Back))
    }
}
