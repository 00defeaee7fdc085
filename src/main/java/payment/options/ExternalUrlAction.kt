package payment.options

/**
 * Same fields as UrlAction, but the type carried by ExternalActionEvent.
 */
internal class ExternalUrlAction(
    val url: String,
    val external: Boolean,
    ) : PaymentAction
