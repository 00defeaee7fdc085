package cardmodel

import analytics5.AnalyticsEvent
import events.EventTarget

/**
 * The embedded product list's card analytics (ProductCardModule builds one per list over the
 * scope's event target).
 */
class ProductCardViewModel(val eventTarget: EventTarget) {

    /** Where the list's card events go (ProductListStartCollector sends impressions through it). */
    val sender: EventTarget get() = eventTarget

    /** The impressions already sent, so each one goes out once per list. */
    internal val sentEvents: MutableSet<AnalyticsEvent> = mutableSetOf()

    enum class EventName(val value: String) {
        Impression("PRODUCT_IMPRESSION"),
    }
}
