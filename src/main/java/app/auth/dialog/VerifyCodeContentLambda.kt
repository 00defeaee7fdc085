/*
 * Holds a countdown state, its timer and a result callback, so that the composable AuthForm can be
 * called like a function with no arguments and from inside composition.
 */
package app.auth.dialog

import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import app.verifycode2.VerifyCodeAction
import countdown.CountdownState

class VerifyCodeContentLambda(
    private val timerState: CountdownState,
    private val timer: CountDownTimer,
    private val onResult: (VerifyCodeAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        AuthForm(timerState, timer, onResult)
    }
}
