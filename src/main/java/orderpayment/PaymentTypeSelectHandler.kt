/*
 * Hands a payment type and an optional description to paymentTypeCoroutine, which is launched in
 * the view model's scope so it is not tied to the caller.
 */
package orderpayment

import androidx.lifecycle.viewModelScope
import data.payment.PaymentMethod as PaymentType
import kotlinx.coroutines.launch

internal class PaymentTypeSelectHandler(
    private val fragment: OrderPaymentFragment
) : (PaymentType, String?) -> Unit {
    override fun invoke(
        type: PaymentType,
        description: String?
    ) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            paymentTypeCoroutine(type, viewModel, description)
        }
    }
}
