package checkout

import analytics5.AnalyticsEvent

/** The pay button was tapped before a payment method was chosen. */
object PaymentMethodRequiredEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(event: AnalyticsEvent.Builder) {
        event.setName("INPUT_VALIDATION_ERROR")
        event.putString("page_type", "CHECKOUT")
        event.putString("widget_name", "PAYMENT_METHOD")
    }
}
