/*
 * Suspend effect body that starts the held CountDownTimer; it does not use the coroutine scope
 * argument.
 */
package app.auth.dialog

import android.os.CountDownTimer
import kotlinx.coroutines.CoroutineScope

internal class TimerStartEffect(private val timer: CountDownTimer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        timer.start()
    }
}
