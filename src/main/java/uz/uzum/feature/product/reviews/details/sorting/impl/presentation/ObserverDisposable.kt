/*
 * Removes a lifecycle observer from its owner when a Compose disposable effect ends, so the
 * observer stops receiving events.
 */
package uz.uzum.feature.product.reviews.details.sorting.impl.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ObserverDisposable(private val lifecycleOwner: LifecycleOwner, private val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
