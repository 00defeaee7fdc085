/*
 * Turns each call into one ReviewsDetailsEvent.Expand sent to the supplied handler. It keeps no
 * state, so repeated calls send repeated events.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

internal class ReviewsRefreshAction(
    private val onEvent: Function1<ReviewsDetailsEvent, Unit>,
) : Function0<Unit> {

    override fun invoke() {
        onEvent(ReviewsDetailsEvent.Expand)
    }
}
