package orderpayment

import payment.options.ExternalUrlAction

internal suspend fun uzcardPaymentClickCoroutine(
    viewModel: OrderPaymentViewModel
) {
    // Failures of the uzcard payment (getOrderStatus) are not caught here and reach the caller.
    val action: ExternalUrlAction = viewModel.orderPaymentUseCase.repository.getOrderStatus(viewModel.orderId)
    viewModel.paymentState.value = OrderPaymentViewModel.PaymentState.ToBeContinuedWithWebView(action)
}
