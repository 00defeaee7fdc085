package app.checkout3

import analytics5.AnalyticsEvent

/**
 * Fills the builder with a checkout payment-type validation error event.
 */
internal object InputValidationErrorLogger : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(
        builder: AnalyticsEvent.Builder,
    ) {
        builder.event("INPUT_VALIDATION_ERROR")
        builder.param("page_type", "CHECKOUT")
        builder.param("widget_name", "PAYMENT_TYPE")
    }
}
