/*
 * Forwards success to onPaymentSuccess and leaves dismissing to its caller.
 */
package app.payment.checkout

object SuccessNotifier : (CheckoutPaymentListener) -> Unit {
    override fun invoke(listener: CheckoutPaymentListener) {
        listener.onPaymentSuccess()
    }
}
