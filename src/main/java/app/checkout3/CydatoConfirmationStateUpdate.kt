/*
 * Reducer that copies the checkout state, setting paymentId from the confirmation response
 * converted to Long and leaving every other field unchanged.
 */
package app.checkout3

import ru.mivevik.feature.payment.methods.data.model.response.CydatoConfirmationResponse

class CydatoConfirmationStateUpdate(private val response: CydatoConfirmationResponse) :
    (CheckoutState) -> CheckoutState {
    override fun invoke(currentState: CheckoutState): CheckoutState {
        return currentState.copy(
            paymentId = response.paymentId.toLong()
        )
    }
}
