/*
 * A disposable effect result that detaches the view held in the state from its parent ViewGroup.
 */
package app.cart.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Removes a view from its parent when disposed
 */
class ViewRemovingDisposable(private val viewState: MutableState<View?>) : DisposableEffectResult {
    /**
     * Nothing happens when the state holds null or the view's parent is not a ViewGroup.
     */
    override fun dispose() {
        (viewState.value?.parent as? ViewGroup)?.removeView(viewState.value)
    }
}
