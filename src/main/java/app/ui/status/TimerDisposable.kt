/*
 * Cancels the wrapped countdown when the owning DisposableEffect is disposed.
 */
package app.ui.status

import android.os.CountDownTimer
import androidx.compose.runtime.DisposableEffectResult

class TimerDisposable(
    private val timer: CountDownTimer
) : DisposableEffectResult {
    override fun dispose() {
        timer.cancel()
    }
}
