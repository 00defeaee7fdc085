/*
 * Turns a parameterless button click into a Close action that goes to the wrapped callback.
 */
package app.auth.dialog

import app.verifycode2.VerifyCodeAction

class ButtonClickCallback(
    private val callback: (VerifyCodeAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(VerifyCodeAction.Close)
    }
}
