/*
 * Waits 300 milliseconds and then requests focus. It must run in a coroutine, and cancellation
 * during the wait skips the focus request.
 */
package app.login.phone

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedFocusCoroutine(private val focusState: FocusRequester) {
    suspend fun execute() {
        delay(300)
        focusState.requestFocus()
    }
}
