/*
 * Reports success through the fragment's sendResult, ignoring the given listener, then dismisses
 * the sheet.
 */
package app.payment.checkout

class DismissAfterSuccess(private val fragment: PaymentWebViewFragment) : (CheckoutPaymentListener) -> Unit {
    override fun invoke(listener: CheckoutPaymentListener) {
        fragment.sendResult(SuccessNotifier)
        fragment.dismiss()
    }
}
