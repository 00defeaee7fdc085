/*
 * Turns each AuthEffect from the collected flow into a UI side effect: Complete and Retry start
 * the resend countdown timer, ShowError shows a snackbar with the resolved string, and Dismiss
 * calls onAuthFinished.
 */
package app.auth.dialog

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

class AuthDialogEventCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val timer: CountDownTimer,
    private val onAuthFinished: () -> Unit,
) : FlowCollector<AuthEffect> {
    override suspend fun emit(value: AuthEffect) {
        when (value) {
            is AuthEffect.Complete -> timer.start()
            is AuthEffect.ShowError -> {
                // showSnackbar suspends until the snackbar is dismissed, so the next effect is
                // handled only after that.
                snackbarHostState.showSnackbar(context.getString(value.messageId))
            }

            is AuthEffect.Dismiss -> onAuthFinished.invoke()
            is AuthEffect.Retry -> timer.start()
        }
    }
}
