/*
 * Wraps a lifecycle observer so a DisposableEffect can return it, and disposing removes that
 * observer from the owner's lifecycle.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    /**
     * Compose calls this when the effect leaves composition or its key changes.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
