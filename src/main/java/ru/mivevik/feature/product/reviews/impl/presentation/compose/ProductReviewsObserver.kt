/*
 * Turns lifecycle changes into review events. On each ON_RESUME it sends ReloadRequested to the
 * given action, so a reload is requested every time the observed owner resumes. Every other
 * lifecycle event is ignored.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import reviews.presentation.ProductReviewsEvent

internal class ProductReviewsObserver(
    private val action: (ProductReviewsEvent) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            action.invoke(ProductReviewsEvent.ReloadRequested)
        }
    }
}
