/*
 * Screen states of the SMS authorization dialog: phone entry, whose defaults describe a fresh
 * screen, and OTP entry with login, typed code and resend countdown.
 */
package app.auth.dialog

import app.verifycode2.VerifyCodeType

sealed class AuthState {
    data class EnterPhoneNumber(
        val phone: String = "",
        val isPending: Boolean = false,
        val isPhoneErrorVisible: Boolean = false
    ) : AuthState()

    data class EnterOtpCode(
        val login: String,
        val code: String,
        val codeLength: Int,
        val type: VerifyCodeType,
        val resendCodeTimeLeft: Int,
        val isWrongCodeErrorVisible: Boolean
    ) : AuthState()
}
