/*
 * Each invocation sends OnCloseClick to the given sign-in action handler.
 */
package app.login.phone

import signin2.SignInAction

class CancelAction(private val onAction: (SignInAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(SignInAction.OnCloseClick)
    }
}
