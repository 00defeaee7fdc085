/*
 * Callback that sends SignInAction.OnCheckboxClick each time it is invoked.
 */
package app.auth.dialog

import signin2.SignInAction

internal class DismissEventEmitter(private val onEvent: (SignInAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(SignInAction.OnCheckboxClick)
    }
}
