/*
 * Fills an analytics event builder with a button-click event for the checkout page's promo code
 * widget.
 */
package app.checkout3

import analytics5.AnalyticsEvent

private object PromoCodeClickEvent : Function1<AnalyticsEvent.Builder, Unit> {
    override fun invoke(sendEvent: AnalyticsEvent.Builder) {
        sendEvent.setName("BUTTON_CLICKED")
        sendEvent.putString("page_type", "CHECKOUT")
        sendEvent.putString("widget_name", "PROMOCODE")
    }
}
