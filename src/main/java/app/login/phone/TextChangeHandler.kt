/*
 * Wraps each new text in UpdatePhone and passes it to the action handler.
 */
package app.login.phone

import signin2.SignInAction

class TextChangeHandler(private val onAction: (SignInAction) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        onAction(SignInAction.UpdatePhone(text))
    }
}
