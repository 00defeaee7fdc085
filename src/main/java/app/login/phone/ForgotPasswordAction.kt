/*
 * Each invocation sends OnContinueClick to the given sign-in action handler.
 */
package app.login.phone

import signin2.SignInAction

class ForgotPasswordAction(private val onAction: (SignInAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(SignInAction.OnContinueClick)
    }
}
