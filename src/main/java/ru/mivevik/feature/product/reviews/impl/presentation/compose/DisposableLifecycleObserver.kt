/*
 * Lets a Compose disposable effect detach a lifecycle observer when the effect leaves composition.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DisposableLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Without this removal the observer would keep receiving lifecycle events after disposal.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
