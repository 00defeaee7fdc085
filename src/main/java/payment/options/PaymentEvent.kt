/*
 * Sealed set of payment events. Each one wraps an order id, a plain link string, or one kind of
 * URL action, so a when over PaymentEvent can cover every case.
 */
package payment.options

internal sealed class PaymentEvent {

    class OrderIdEvent(
        val orderId: Long?,
    ) : PaymentEvent()

    class ActionEvent(
        val action: UrlAction,
    ) : PaymentEvent()

    class PaymentActionEvent(
        val paymentAction: PaymentUrlAction,
    ) : PaymentEvent()

    class LinkEvent(
        val link: String,
    ) : PaymentEvent()

    class ExternalActionEvent(
        val action: ExternalUrlAction,
    ) : PaymentEvent()
}
