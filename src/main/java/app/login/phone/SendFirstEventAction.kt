/*
 * A no-argument callback that sends SignInAction.OnCloseClick to onEvent each time it runs.
 */
package app.login.phone

import signin2.SignInAction

class SendFirstEventAction(
    private val onEvent: Function1<SignInAction, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onEvent(SignInAction.OnCloseClick)
    }
}
