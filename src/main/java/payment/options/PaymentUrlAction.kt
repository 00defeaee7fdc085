/*
 * Payment action that exposes only its URL as a property, delivered through PaymentActionEvent.
 */
package payment.options

class PaymentUrlAction(
    paymentId: String,
    val url: String,
    ) : PaymentAction
