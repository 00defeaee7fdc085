package app.auth.dialog

import verifycode.AuthAction

internal class EventEmitter(private val onEvent: (AuthAction) -> Unit) : () -> Unit {
    override fun invoke() {
        // Every call sends AuthAction.Dismiss, whatever control triggered it.
        onEvent(AuthAction.Dismiss)
    }
}
