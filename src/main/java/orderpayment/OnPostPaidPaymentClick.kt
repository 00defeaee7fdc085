/*
 * Confirms the order's post-paid payment, then returns paymentState to idle. If confirm throws,
 * the state is left unchanged.
 */
package orderpayment

class OnPostPaidPaymentClick(
    val viewModel: OrderPaymentViewModel
) {

    suspend operator fun invoke() {
        viewModel.uzumPaymentUseCase.repository.confirm(viewModel.orderId)
        viewModel.paymentState.value = OrderPaymentViewModel.PaymentState.IdleState
    }
}
