/*
 * Forwards the failure-address result to onPaymentFailed without dismissing the sheet.
 */
package app.payment.checkout

object FailureNotifier : (CheckoutPaymentListener) -> Unit {
    override fun invoke(listener: CheckoutPaymentListener) {
        listener.onPaymentFailed()
    }
}
