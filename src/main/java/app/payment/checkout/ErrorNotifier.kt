/*
 * Forwards a failure to onPaymentFailed and leaves the sheet open.
 */
package app.payment.checkout

object ErrorNotifier : (CheckoutPaymentListener) -> Unit {
    override fun invoke(listener: CheckoutPaymentListener) {
        listener.onPaymentFailed()
    }
}
