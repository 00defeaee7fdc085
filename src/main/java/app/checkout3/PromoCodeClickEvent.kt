package app.checkout3

import analytics5.AnalyticsEvent

/**
 * Sends BUTTON_CLICKED for the promo code widget on the checkout page.
 */
private object PromoCodeClickEvent : Function1<AnalyticsEvent.Builder, Unit> {
    override fun invoke(sendEvent: AnalyticsEvent.Builder) {
        sendEvent.sendEvent(
            eventType = "BUTTON_CLICKED",
            Pair("page_type", "CHECKOUT"),
            Pair("widget_name", "PROMOCODE")
        )
    }
}
