package orderpayment

import data.payment.PaymentMethod as PaymentType

/**
 * The sheet's pay button: begins the payment of the order by [type]; [description] is the
 * button's text.
 */
internal suspend fun paymentTypeCoroutine(
    type: PaymentType,
    viewModel: OrderPaymentViewModel,
    description: String?
) {
    OnPaymentClick(type, viewModel, description)()
}
