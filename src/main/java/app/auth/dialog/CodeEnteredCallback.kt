/*
 * Wraps each entered code string in an UpdateCode action and forwards it to the wrapped callback.
 */
package app.auth.dialog

import app.verifycode2.VerifyCodeAction

class CodeEnteredCallback(
    private val callback: (VerifyCodeAction) -> Unit
) : (String) -> Unit {
    override fun invoke(code: String) {
        callback(VerifyCodeAction.UpdateCode(code))
    }
}
