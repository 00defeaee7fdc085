/*
 * Confirms a Cydato installment payment for the selected option. It then passes the returned
 * payment id and URL to the web-view payment state.
 */
package orderpayment

import kotlinx.coroutines.flow.firstOrNull
import payment.options.PaymentIdUrlAction

class OnCydatoPaymentClick(
    val viewModel: OrderPaymentViewModel
) {

    suspend operator fun invoke() {
        // Returns with paymentState untouched when no option is emitted or the option has no
        // installment plan.
        val selectedOption = viewModel.selectedOptionState.firstOrNull()
            ?: return
        val installmentPlanId = selectedOption.installmentPlanId
            ?: return
        val confirmCydato = viewModel.cydatoOptionsUseCase.repository.confirmCydatoPayment(viewModel.orderId, installmentPlanId)
        viewModel.paymentState.value = OrderPaymentViewModel.PaymentState.ToBeContinuedWithWebView(
            PaymentIdUrlAction(confirmCydato.paymentId, confirmCydato.url)
        )
    }
}
