package app.links

/**
 * The at argument is never stored or read.
 */
internal class EmptyDeepLinkEvent(at: Long): PaymentAction() {
    init {
        // A deep link is never supplied for this event, so construction always fails its non-null check.
        throw NullPointerException("deepLink")
    }
}
