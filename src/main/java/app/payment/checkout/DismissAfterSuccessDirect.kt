/*
 * Reports success straight to the given listener, then dismisses the payment sheet.
 */
package app.payment.checkout

class DismissAfterSuccessDirect(private val fragment: PaymentWebViewFragment) : (CheckoutPaymentListener) -> Unit {
    override fun invoke(listener: CheckoutPaymentListener) {
        listener.onPaymentSuccess()
        fragment.dismiss()
    }
}
