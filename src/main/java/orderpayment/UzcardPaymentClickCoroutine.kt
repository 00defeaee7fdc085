package orderpayment

import payment.options.ExternalUrlAction

internal suspend fun uzcardPaymentClickCoroutine(
    viewModel: PaymentMethodsViewModel
) {
    // Failures from getUzcardPayment are not caught here and reach the caller.
    val action: ExternalUrlAction = viewModel.uzcardPaymentUseCase.repository.getUzcardPayment(viewModel.orderId)
    viewModel.paymentState.emit(PaymentMethodsViewModel.Event.Payment(action))
}
