/*
 * Sign-in screen events: objects carry no data, while the data classes carry the new value for
 * visibility, keyboard height, phone or terms.
 */
package signin2

sealed class SignInAction {
    object OnLoaded : SignInAction()
    object OnCloseClick : SignInAction()
    object OnBackPressed : SignInAction()
    object OnContinueClick : SignInAction()
    object OnCheckboxClick : SignInAction()
    object OnResendCode : SignInAction()


    data class ScreenVisibilityChanged(val isVisible: Boolean) : SignInAction()
    data class UpdateKeyboardHeight(val height: Int) : SignInAction()
    data class UpdatePhone(val phone: String) : SignInAction()
    data class OnAcceptTerms(val isAccepted: Boolean) : SignInAction()
}
