package app.auth.dialog

import app.verifycode2.VerifyCodeAction

internal class EventEmitter(private val onEvent: (VerifyCodeAction) -> Unit) : () -> Unit {
    override fun invoke() {
        // Every call sends VerifyCodeAction.Dismiss, whatever control triggered it.
        onEvent(VerifyCodeAction.Dismiss)
    }
}
