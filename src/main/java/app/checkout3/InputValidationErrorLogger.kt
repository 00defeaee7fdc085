/*
 * Fills an analytics event builder as an input validation error on the payment type widget of the
 * checkout page.
 */
package app.checkout3

import analytics5.AnalyticsEvent

internal object InputValidationErrorLogger : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(
        builder: AnalyticsEvent.Builder,
    ) {
        builder.setName("INPUT_VALIDATION_ERROR")
        builder.putString("page_type", "CHECKOUT")
        builder.putString("widget_name", "PAYMENT_TYPE")
    }
}
