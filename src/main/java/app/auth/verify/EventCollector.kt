package app.auth.verify

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.material.SnackbarHostState
import app.verifycode2.VerifyCodeAction
import app.verifycode2.VerifyCodeEffect
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

class EventCollector(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val onAction: (VerifyCodeAction) -> Unit,
) : FlowCollector<VerifyCodeEffect> {

    private var timer: CountDownTimer? = null

    override suspend fun emit(value: VerifyCodeEffect) {
        // Effects are handled one at a time. showSnackbar suspends until the snackbar is
        // dismissed, so later effects wait behind it.
        when (value) {
            VerifyCodeEffect.NavigateBack -> context.handleCloseOrFinish { onAction(VerifyCodeAction.Resend) }
            // start() runs the last created timer again from its full duration. Before any
            // StartTimer, this does nothing.
            VerifyCodeEffect.HideKeyboard -> timer?.start()
            is VerifyCodeEffect.ShowError -> snackbarHostState.showSnackbar(context.getString(value.messageId))
            VerifyCodeEffect.CloseScreen -> context.handleCloseOrFinish { onAction(VerifyCodeAction.Submit) }
            is VerifyCodeEffect.StartTimer -> {
                // Ticks are ignored; only onFinish matters. It triggers Resend after
                // value.milliseconds.
                val newTimer = object : CountDownTimer(value.milliseconds, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        onAction(VerifyCodeAction.Resend)
                    }
                }
                timer = newTimer
                // The timer ends with this collection, which ends when the code page leaves the composition.
                currentCoroutineContext().job.invokeOnCompletion { newTimer.cancel() }
                newTimer.start()
            }
            else -> Unit
        }
    }

}
