/*
 * Collects analytics events in memory. The tracker built in init reports through
 * logAnalyticsEvent, which turns each event type and payload into an Event with
 * KEAnalytics.createEvent and appends it to events. The two LinkedHashSet fields keep items in
 * insertion order and drop duplicates.
 */
package app.cart

import analytics.checkout.ShopAnalyticsTracker
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes

class CartAnalytics {
    internal val events: MutableList<Event> = ArrayList()
    internal val viewedItems: MutableSet<Any?> = LinkedHashSet<Any?>()
    internal val shownItems: MutableSet<Any?> = LinkedHashSet<Any?>()
    val throttler: ShopAnalyticsTracker?

    init {
        // The tracker is built with session id 7 and emits through logAnalyticsEvent, so
        // its output lands in events.
        this.throttler = ShopAnalyticsTracker(
            sessionId = 7,
            trackEvent = { eventType: EventTypes, payload: Any -> this.logAnalyticsEvent(eventType, payload) })
    }

    fun logAnalyticsEvent(eventType: EventTypes, payload: Any?) {
        val event = KEAnalytics.createEvent(eventType, payload)
        events.add(event)
    }
}
