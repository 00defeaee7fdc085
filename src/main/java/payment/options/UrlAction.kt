/*
 * Payment action holding a URL and an isPaid flag, carried by ActionEvent.
 */
package payment.options

class UrlAction(
    val url: String,
    val isPaid: Boolean,
    ) : PaymentAction
