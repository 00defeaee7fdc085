/*
 * One-shot side effects for the code-verification screen, such as showing an error by message id
 * or starting a millisecond timer.
 */
package app.verifycode2

sealed class VerifyCodeEffect {
    data class ShowError(val messageId: Int) : VerifyCodeEffect()
    data class StartTimer(val milliseconds: Long) : VerifyCodeEffect()
    object NavigateBack : VerifyCodeEffect()
    object CloseScreen : VerifyCodeEffect()
    object HideKeyboard : VerifyCodeEffect()
}
