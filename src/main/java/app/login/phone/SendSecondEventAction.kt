/*
 * A no-argument callback that sends SignInAction.OnLoaded to onEvent each time it runs.
 */
package app.login.phone

import signin2.SignInAction

class SendSecondEventAction(
    private val onEvent: Function1<SignInAction, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onEvent(SignInAction.OnLoaded)
    }
}
