/*
 * A no-argument callback that sends SignInAction.OnContinueClick each time it runs.
 */
package app.auth.dialog

import signin2.SignInAction

internal class BackEventEmitter(
    private val onEvent: (SignInAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(SignInAction.OnContinueClick)
    }
}
