/*
 * Checks phone verification before the payment method takes effect. A verified phone is saved into
 * state and the chosen method becomes the payment type; otherwise phone verification starts in the
 * view model's verify scope.
 */
package app.checkout3

import ru.mivevik.auth.data.model.VerificationResponse
import data.payment.PaymentMethod
import kotlinx.coroutines.launch

class VerificationCoroutine(private val viewModel: CheckoutViewModel, private val paymentMethod: PaymentMethod, private val phone: String) {

    class VerificationStateUpdate(private val viewModel: CheckoutViewModel, private val response: VerificationResponse) :
        (CheckoutState) -> CheckoutState {
        override fun invoke(state: CheckoutState): CheckoutState {
            return viewModel.state.copy(verifiedPhone = response.phone)
        }
    }

    suspend operator fun invoke() {
        val response = viewModel.checkoutRepository.getVerification()
        // A null phoneVerified counts as not verified.
        if (response.phoneVerified == true) {
            viewModel.setState(VerificationStateUpdate(viewModel, response))
            viewModel.paymentType.value = paymentMethod
        } else {
            viewModel.launch(viewModel.verifyScope) { VerifyPhoneCoroutine(viewModel, phone)() }
        }
    }
}
