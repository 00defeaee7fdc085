package orderpayment

import data.payment.PaymentMethod as PaymentType
import ru.mivevik.feature.payment.methods.experiment.PaymentMethodsExperiment

/**
 * Explicit coroutine that fetches payment methods for an order.
 * Called from fetchPaymentMethods().
 */
class FetchPaymentMethodsCoroutine(
    private val viewModel: OrderPaymentViewModel,
    private val cydatoOnly: Boolean,
) {
    suspend fun execute() {
        try {
            val methods = viewModel.cydatoOptionsUseCase.repository.getPaymentMethods(viewModel.orderId)
            val filteredMethods = methods.filter { paymentMethod ->
                if (cydatoOnly) {
                    paymentMethod.type == PaymentType.UZUM_CYDATO
                } else {
                    // When the experiment is available every method passes; otherwise only CARD is
                    // kept. The check runs once per method.
                    viewModel.paymentRepository.service.isAvailable(PaymentMethodsExperiment()) ||
                            paymentMethod.type == PaymentType.CARD
                }
            }
            viewModel.orderResponseState.value = filteredMethods
            // An empty filtered list sets the period option to null.
            viewModel.periodOptionState.value = filteredMethods.firstOrNull()?.type

            if (cydatoOnly) {
                val cydatoOptions = viewModel.getPrimaryCydatoOption()
                viewModel.selectCydatoOption(cydatoOptions)
            }
        } catch (e: Exception) {
            // Any failure keeps the earlier state values, logs with the order id, and asks for a
            // refresh instead of rethrowing.
            Logger.e(Exception("Failed to get payment methods for order: ${viewModel.orderId}", e))
            viewModel.refreshEvents.emit(Unit)
        }
    }
}
