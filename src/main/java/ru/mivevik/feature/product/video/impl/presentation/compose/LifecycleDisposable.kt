/*
 * Ends a Compose disposable effect by removing the given observer from the owner's lifecycle, so
 * the observer stops getting events once the effect is disposed.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
