/*
 * Coroutine body run with an entered OTP: it passes the code to the SMS receiver. For sign-in
 * codes it then syncs, logs a successful login and sends AuthEffect.Complete.
 */
package app.auth.dialog

import kotlinx.coroutines.CoroutineScope
import app.verifycode2.VerifyCodeType

internal class VerifyCodeCoroutine(
    private val viewModel: AuthDialogViewModel,
    private val state: AuthState.EnterOtpCode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.smsReceiver.consume(state.code)
        // Any type other than SIGN_IN returns right after the code is consumed, so no analytics
        // event or Complete effect is sent.
        when (state.type) {
            VerifyCodeType.SIGN_IN -> {
                viewModel.signInSync.sync()
            }

            else -> return
        }
        viewModel.analytics.sendEvent(AuthAnalytics.EventType.LOGIN_SUCCESSFUL, null)
        viewModel.effects.send(AuthEffect.Complete)
    }
}
