/*
 * Turns each call into one ReviewsDetailsEvent.Refresh sent to the supplied handler. It holds no
 * state, so every call sends the same event.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

internal class ReviewsDismissEventAction(
    private val onEvent: Function1<ReviewsDetailsEvent, Unit>,
) : Function0<Unit> {

    override fun invoke() {
        onEvent(ReviewsDetailsEvent.Refresh)
    }
}
