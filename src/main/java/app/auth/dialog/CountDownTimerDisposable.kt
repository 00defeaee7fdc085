/*
 * DisposableEffect result that cancels the held CountDownTimer when the effect leaves composition
 * or restarts.
 */
package app.auth.dialog

import android.os.CountDownTimer
import androidx.compose.runtime.DisposableEffectResult

internal class CountDownTimerDisposable(private val timer: CountDownTimer) : DisposableEffectResult {
    override fun dispose() {
        timer.cancel()
    }
}
