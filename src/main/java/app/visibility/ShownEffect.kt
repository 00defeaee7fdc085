/*
 * Disposable-effect body that calls onShown with the position when enabled and when the shared
 * state is exactly true, so the initial null and false report nothing. It has nothing to clean up,
 * so it returns EmptyDisposable.
 */
package app.visibility

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class ShownEffect(
    private val enabled: Boolean,
    private val onShown: (Int) -> Unit,
    private val position: Int,
    private val shownState: MutableState<Boolean?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (enabled && shownState.value == true) {
            onShown.invoke(position)
        }
        return EmptyDisposable()
    }
}
