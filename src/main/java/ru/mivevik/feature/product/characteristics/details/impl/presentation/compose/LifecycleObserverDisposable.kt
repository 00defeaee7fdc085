/*
 * Detaches a lifecycle observer as the cleanup result a DisposableEffect returns, so the observer
 * is removed when the effect leaves composition or its key changes.
 */
package ru.mivevik.feature.product.characteristics.details.impl.presentation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycle: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.lifecycle.removeObserver(observer)
    }
}
