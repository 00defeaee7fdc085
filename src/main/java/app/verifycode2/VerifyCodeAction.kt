/*
 * Inputs to the code-verification screen. Data classes carry new values for the entered code, the
 * resend countdown and the keyboard height. Singleton objects signal one-off user intents.
 */
package app.verifycode2

sealed class VerifyCodeAction {
    data class UpdateCode(val code: String) : VerifyCodeAction()
    data class UpdateResendCodeTimeLeft(val time: Int) : VerifyCodeAction()
    data class UpdateKeyboardHeight(val height: Int) : VerifyCodeAction()

    object Submit : VerifyCodeAction()
    object Resend : VerifyCodeAction()
    object Close : VerifyCodeAction()
    object Confirm : VerifyCodeAction()
    object Retry : VerifyCodeAction()
    object Dismiss : VerifyCodeAction()
}
