/*
 * Sends the phone number for verification, then sets the verify-number state to Loading once that
 * call returns.
 */
package app.checkout3

class VerifyPhoneCoroutine(private val viewModel: CheckoutViewModel, private val phone: String) {
    suspend operator fun invoke() {
        viewModel.verifyPhoneInteractor.verifyPhone(phone)
        viewModel.verifyNumberState.value = CheckoutViewModel.VerifyPhoneState.Loading
    }
}
