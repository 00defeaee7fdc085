/*
 * Undo handle for a DisposableEffect that registered a lifecycle observer. Disposing removes that
 * same observer instance from the owner's lifecycle, so it stops receiving events.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
