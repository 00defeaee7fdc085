package app.checkout3

import analytics5.AnalyticsEvent

/**
 * Sends INPUT_ACTIVATED for the promo code widget on the checkout page.
 */
private object PromoCodeActivatedEvent : Function1<AnalyticsEvent.Builder, Unit> {
    override fun invoke(sendEvent: AnalyticsEvent.Builder) {
        sendEvent.sendEvent(
            eventType = "INPUT_ACTIVATED",
            Pair("page_type", "CHECKOUT"),
            Pair("widget_name", "PROMOCODE")
        )
    }
}
