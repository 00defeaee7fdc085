/*
 * Payment action holding a URL and an isPaid flag, delivered through ExternalActionEvent.
 */
package payment.options

class ExternalUrlAction(
    val url: String,
    val isPaid: Boolean,
    ) : PaymentAction
