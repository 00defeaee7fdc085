/*
 * An invokable helper that builds an event with KEAnalytics.createEvent and reports it at once as
 * a one-item list.
 */
package com.telsatro.keanalytics.interactors

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes

class SendAnalyticsEvent {

    /**
     * eventProperties may be null and is passed to createEvent unchanged.
     */
    operator fun invoke(eventType: EventTypes, eventProperties: Any?) {
        KEAnalytics
            .createEvent(eventType, eventProperties)
            .let { listOf(it) }
            .let(KEAnalytics::reportEvents)
    }

}
