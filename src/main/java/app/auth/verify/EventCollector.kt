package app.auth.verify

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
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
            // Hides the soft keyboard from the focused view, if any. The timer is not touched.
            VerifyCodeEffect.HideKeyboard -> hideKeyboard()
            is VerifyCodeEffect.ShowError -> snackbarHostState.showSnackbar(context.getString(value.messageId))
            VerifyCodeEffect.CloseScreen -> context.handleCloseOrFinish { onAction(VerifyCodeAction.Submit) }
            is VerifyCodeEffect.StartTimer -> {
                // Each tick reports the whole seconds left; onFinish reports none left, which shows
                // the resend button after value.milliseconds.
                val newTimer = object : CountDownTimer(value.milliseconds, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        onAction(VerifyCodeAction.UpdateResendCodeTimeLeft((millisUntilFinished / 1000).toInt()))
                    }

                    override fun onFinish() {
                        onAction(VerifyCodeAction.UpdateResendCodeTimeLeft(0))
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

    private fun hideKeyboard() {
        val view = (context as? Activity)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
