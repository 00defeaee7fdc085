/*
 * Disposable-effect result whose dispose does nothing, for effects that need no cleanup.
 */
package app.visibility

import androidx.compose.runtime.DisposableEffectResult

internal class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
