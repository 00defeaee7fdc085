/*
 * Disposal handle for a lifecycle observer: when the owning effect is disposed, the observer is
 * detached so it receives no further lifecycle events from that owner.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
