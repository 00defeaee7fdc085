/*
 * Immutable sign-in screen state. The defaults are an empty phone, nothing accepted, no pending
 * request and zero keyboard height.
 */
package signin2

data class SignInState(
    val phone: String = "",
    val isPhoneErrorVisible: Boolean = false,
    val isTermAccepted: Boolean = false,
    val isPending: Boolean = false,
    val openedFromInstallment: Boolean = false,
    val checkboxHidden: Boolean = false,
    val keyboardHeight: Int = 0,
    val isKeyboardAutoShow: Boolean = false,
)
