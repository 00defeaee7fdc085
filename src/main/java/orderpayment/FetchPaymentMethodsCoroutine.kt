/*
 * Reads the order's payment methods, filters them, and writes them into the view model's state
 * along with the first method's type. In cydatoOnly mode it then fetches period options and
 * selects one. Any failure is logged and triggers a refresh event.
 */
package orderpayment

import data.payment.PaymentMethod as PaymentType
import logging.Logger
import payment.options.PaymentMethod
import ru.mivevik.feature.payment.methods.experiment.PaymentMethodsExperiment

/**
 * Explicit coroutine that fetches payment methods for an order.
 * Called from updatePaymentMethods().
 */
class FetchPaymentMethodsCoroutine(
    private val viewModel: OrderPaymentViewModel,
    private val cydatoOnly: Boolean,
) {
    suspend fun execute() {
        try {
            @Suppress("UNCHECKED_CAST")
            val methods = viewModel.cydatoOptionsUseCase.repository.getOrderSerializable(viewModel.orderId) as List<PaymentMethod>
            val filteredMethods = methods.filter { paymentMethod ->
                if (cydatoOnly) {
                    paymentMethod.type == PaymentType.UZUM_CYDATO
                } else {
                    // When cydatoOnly is false, every method passes if the experiment is enabled;
                    // otherwise only CARD methods remain.
                    viewModel.paymentRepository.service.isEnabled(PaymentMethodsExperiment()) ||
                            paymentMethod.type == PaymentType.CARD
                }
            }
            viewModel.orderResponseState.value = filteredMethods
            // This is null when the filter leaves no methods, for example cydatoOnly with no
            // UZUM_CYDATO entry.
            viewModel.periodOptionState.value = filteredMethods.firstOrNull()?.type

            if (cydatoOnly) {
                val cydatoOptions = viewModel.fetchPeriodOptions()
                viewModel.onSelectCydatoOption(cydatoOptions)
            }
        } catch (e: Exception) {
            Logger.e(Exception("Failed to get payment methods for order: ${viewModel.orderId}", e))
            viewModel.refreshEvents.emit(Unit)
        }
    }
}
