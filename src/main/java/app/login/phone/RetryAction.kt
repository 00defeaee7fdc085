/*
 * Each invocation sends OnLoaded to the given sign-in action handler.
 */
package app.login.phone

import signin2.SignInAction

class RetryAction(private val onAction: (SignInAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(SignInAction.OnLoaded)
    }
}
