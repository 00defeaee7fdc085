/*
 * Wraps each checked value in OnAcceptTerms and passes it to the action handler.
 */
package app.login.phone

import signin2.SignInAction

class CheckedChangeHandler(private val onAction: (SignInAction) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onAction(SignInAction.OnAcceptTerms(value))
    }
}
