/*
 * A Compose effect result that, once the effect leaves the composition or its key changes, removes
 * the observer from the owner's lifecycle.
 */
package ru.mivevik.feature.product.threehundredsixty.impl.presentation.compose

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

internal class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() = owner.lifecycle.removeObserver(observer)
}
