/*
 * Callbacks the parent implements to receive the payment outcome from the sheet.
 */
package app.payment.checkout

interface CheckoutPaymentListener {
    fun onPaymentSuccess()
    fun onPaymentFailed()
}
