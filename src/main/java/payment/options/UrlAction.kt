package payment.options

/**
 * Same fields as ExternalUrlAction, but a separate type.
 */
internal class UrlAction(
    val url: String,
    val external: Boolean,
    ) : PaymentAction
