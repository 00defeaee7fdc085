/*
 * Immutable state of the code-verification screen. The nullable onClose lets the screen run
 * without a close callback.
 */
package app.verifycode2

data class VerifyCodeState(
    val type: VerifyCodeType,
    val login: String,
    val code: String,
    val codeLength: Int,
    val titleId: Int,
    val descriptionId: Int,
    val keyboardHeight: Int,
    val resendCodeTimeLeft: Int,
    val isWrongCodeErrorVisible: Boolean,
    val openedFromInstallment: Boolean,
    val onClose: (() -> Unit)?,
)
