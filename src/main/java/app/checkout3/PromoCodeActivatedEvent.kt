/*
 * Fills an analytics event builder with an input-activated event for the checkout page's promo
 * code widget.
 */
package app.checkout3

import analytics5.AnalyticsEvent

private object PromoCodeActivatedEvent : Function1<AnalyticsEvent.Builder, Unit> {
    override fun invoke(sendEvent: AnalyticsEvent.Builder) {
        sendEvent.setName("INPUT_ACTIVATED")
        sendEvent.putString("page_type", "CHECKOUT")
        sendEvent.putString("widget_name", "PROMOCODE")
    }
}
