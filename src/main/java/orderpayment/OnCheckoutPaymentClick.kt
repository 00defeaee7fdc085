/*
 * Loads the order's details and moves paymentState to web-view continuation with them.
 */
package orderpayment

class OnCheckoutPaymentClick(
    val viewModel: OrderPaymentViewModel
) {

    suspend operator fun invoke() {
        val result = viewModel.checkoutUseCase.repository.getOrderDetails(viewModel.orderId)
        viewModel.paymentState.value = OrderPaymentViewModel.PaymentState.ToBeContinuedWithWebView(result)
    }
}
