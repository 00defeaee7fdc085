/*
 * Payment action that pairs a URL with a payment id string.
 */
package payment.options

class PaymentIdUrlAction(
    val paymentId: String,
    val url: String,
    ) : PaymentAction
