/*
 * Loads payment options for one order and pushes them into the checkout view model. The offer flag
 * and options flow are published first. The current payment type is checked against the loaded
 * list, falling back to the preselected type, and the selected instalment period is re-matched
 * against the new options.
 */
package app.checkout3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.options.PaymentMethod
import payment.options.PaymentMethod.PaymentState
import data.payment.PaymentMethod as PaymentType
import ru.mivevik.feature.order.data.model.Order
import ru.mivevik.feature.payment.methods.data.model.response.PaymentParams
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption
import timber.log.Timber

class FetchPaymentMethods(
    val viewModel: CheckoutViewModel,
    val order: Order,
)
{

    suspend fun fetchPaymentMethods() {
        try {
            val paymentOptions =
                withContext(Dispatchers.IO) { viewModel.checkoutRepository.fetchPaymentOptions(order) }
            val methods: List<PaymentMethod> = paymentOptions.paymentMethods
            // With fewer than two methods nothing in the view model changes, not even
            // hasPaymentMethods or paymentMethodsFlow.
            if (methods.size < 2) return
            // True only when some POST_PAID method is in the Disabled state.
            val hasPaymentMethodsOffer = methods.any { paymentMethod: PaymentMethod ->
                paymentMethod.type == PaymentType.POST_PAID &&
                    paymentMethod.state == PaymentState.Disabled
            }
            viewModel.hasPaymentMethods.value = hasPaymentMethodsOffer
            viewModel.paymentMethodsFlow.emit(paymentOptions)
            val selectedPayment = viewModel.paymentState.value
            val isCurrentPaymentTypeInList =
                selectedPayment != null && methods.any { it.type == selectedPayment }
            // Fall back to the preselected payment type when the current one is not offered
            if (!isCurrentPaymentTypeInList) {
                val preselectedPayment = viewModel.preselectedPaymentMethod
                // Matching is by enum name, so a preselected value of "POST_PAID" picks the first
                // method whose type is POST_PAID; "NONE" skips the fallback.
                if (preselectedPayment != "NONE") {
                    val paymentMethod = methods.firstOrNull { it.type.name == preselectedPayment }
                    val paymentType = paymentMethod?.type
                    if (paymentType != null) {
                        // All three places holding the payment type are set together so they stay
                        // in step.
                        viewModel.paymentState.value = paymentType
                        viewModel.selectedPaymentType.value = paymentType
                        viewModel.setState { viewModel.state.copy(paymentType = paymentType) }
                    }
                }
            }
            // Match the selected instalment period against the freshly loaded options
            val selectedPeriod: PeriodOption? = viewModel.selectedPeriodOption.value
            if (selectedPeriod != null) {
                val cydatoMethod = methods.firstOrNull { it.type == PaymentType.UZUM_CYDATO }
                val params: PaymentParams? = cydatoMethod?.params
                // This becomes null when the list has no UZUM_CYDATO method or the period id is
                // gone, which clears the selection.
                viewModel.selectedPeriodOption.value =
                    params?.periodOptions?.firstOrNull { it.id == selectedPeriod.id }
            }
        } catch (e: Exception) {
            // Any exception, including one from the repository call, is logged and not rethrown;
            // updates made before the failure remain.
            Timber.e(Exception("Failed to get payment methods for order: $order", e))
        }
    }
}
