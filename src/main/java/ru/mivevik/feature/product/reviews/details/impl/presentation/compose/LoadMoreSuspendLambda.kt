/*
 * Suspend block that sends ReviewsDetailsEvent.Refresh to onAction once when run, and returns
 * without suspending.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import kotlinx.coroutines.CoroutineScope
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

class LoadMoreSuspendLambda(val onAction: (ReviewsDetailsEvent) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onAction.invoke((ReviewsDetailsEvent.Refresh))
    }
}
