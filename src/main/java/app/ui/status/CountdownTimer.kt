/*
 * Forwards the remaining milliseconds on each one-second tick to the callback; finishing does
 * nothing.
 */
package app.ui.status

import android.os.CountDownTimer

class CountdownTimer(
    millisInFuture: Long,
    private val onTick: (Long) -> Unit,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(millisUntilFinished)
    }

    override fun onFinish() {

    }
}
