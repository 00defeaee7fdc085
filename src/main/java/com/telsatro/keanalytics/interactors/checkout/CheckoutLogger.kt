/*
 * Buffers checkout events until reportCheckoutEvents sends them as one batch, while
 * logCheckoutClickEvent skips the buffer and reports at once. The three logCheckoutEvent overloads
 * build properties with the checkout page type and hand them to a shared collector, which drops
 * repeats. The buffer is mutable state on the instance. After a report clears it, events logged
 * later start a new batch, and an event that was dropped as a repeat is accepted again.
 */
package com.telsatro.keanalytics.interactors.checkout

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.CheckoutEventProperties
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType

class CheckoutLogger() {
    private val checkoutEvents = mutableListOf<Event>()

    private fun collectCheckoutEvent(
        eventType: EventTypes,
        checkoutProperties: CheckoutEventProperties? = null
    ) {
        // The event is built before the duplicate check, so createEvent also runs for events that
        // are then dropped.
        val event = KEAnalytics.createEvent(eventType, checkoutProperties)
        // An event counts as a repeat when an existing event has the same type name and
        // CheckoutEventProperties with the same widgetName. For example, two calls with type and
        // widget A keep only the first. Other property fields are not compared, so the first
        // event's values win.
        val isEventAlreadyExist = checkoutEvents.any { existingEvent ->
            existingEvent.eventType == eventType.name &&
                    existingEvent.eventProperties is CheckoutEventProperties &&
                    (existingEvent.eventProperties as CheckoutEventProperties).widgetName == checkoutProperties?.widgetName
        }
        if (isEventAlreadyExist) return
        checkoutEvents.add(event)
    }

    fun logCheckoutClickEvent(
        eventType: EventTypes,
        widgetName: CheckoutWidgetName,
        isPostPaidDisabled: Boolean? = null
    ) {
        // This event is reported immediately and is never checked for duplicates.
        KEAnalytics.reportEvent(
            KEAnalytics.createEvent(
                eventType,
                CheckoutEventProperties(
                    pageType = PageType.CHECKOUT.value,
                    widgetName = widgetName.name,
                    postpaidBanned = isPostPaidDisabled,
                )
            )
        )
    }

    fun logCheckoutEvent(eventType: EventTypes) {
        collectCheckoutEvent(eventType)
    }

    fun reportCheckoutEvents() {
        // Nothing is sent when the buffer is empty.
        if (checkoutEvents.isEmpty()) return
        KEAnalytics.reportEvents(checkoutEvents)
        checkoutEvents.clear()
    }

    fun logCheckoutEvent(eventType: EventTypes, widgetName: CheckoutWidgetName) {
        collectCheckoutEvent(
            eventType,
            CheckoutEventProperties(
                pageType = PageType.CHECKOUT.value,
                widgetName = widgetName.name
            )
        )
    }

    /**
     * widgetName is null here, so repeated calls with the same type match each other whatever
     * isPostPaidDisabled is. They also match the overload that has no properties.
     */
    fun logCheckoutEvent(eventType: EventTypes, isPostPaidDisabled: Boolean? = null) {
        collectCheckoutEvent(
            eventType,
            CheckoutEventProperties(
                pageType = PageType.CHECKOUT.value,
                widgetName = null,
                postpaidBanned = isPostPaidDisabled,
            )
        )
    }
}
