/*
 * Draws the dialog body for the current AuthState. The phone-number step puts the policy block
 * inside the caller's column, and the OTP step shows the code form run by the shared countdown
 * timer. Any other state matches the empty else branch and draws nothing. The sign-in and
 * verify-code callbacks each reach only their own step.
 */
package app.auth.dialog

import android.os.CountDownTimer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import signin2.SignInAction
import app.verifycode2.VerifyCodeAction

internal class AuthBodyContent(
    private val state: AuthState,
    private val onSignInAction: (SignInAction) -> Unit,
    private val onResend: () -> Unit,
    private val timer: CountDownTimer,
    private val onEvent: (VerifyCodeAction) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (val current = state) {
            is AuthState.EnterPhoneNumber -> {
                // Here onResend is PolicyBlock's onPolicyClick; the timer is used only by the OTP
                // branch.
                scope.PolicyBlock(
                    current,
                    onSignInAction,
                    onResend,
                )
            }

            is AuthState.EnterOtpCode -> {
                // Unlike PolicyBlock, AuthForm is not called on the column scope and receives the
                // timer the class holds.
                AuthForm(
                    current,
                    timer,
                    onEvent,
                )
            }

            else -> {}
        }
    }
}
