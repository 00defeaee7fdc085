/*
 * Each invocation sends OnCheckboxClick to the given sign-in action handler.
 */
package app.login.phone

import signin2.SignInAction

class EmailLoginAction(private val onAction: (SignInAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(SignInAction.OnCheckboxClick)
    }
}
