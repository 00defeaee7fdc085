package app.product.analytics

import analytics5.AnalyticsEvent
import events.EventTarget

/**
 * The product page's SKU analytics: where its events go, the events already sent (each SKU view
 * goes out once) and the values it sends.
 */
class ProductAnalytics(val tracker: EventTarget) {

    val sentEvents: MutableSet<AnalyticsEvent> = mutableSetOf()

    enum class EventType(val value: String) {
        SkuView("SKU_VIEW"),
    }

    enum class PageType(val value: String) {
        Product("PRODUCT"),
    }
}
