package feedback

import analytics5.AnalyticsEvent

// The page-view fields FeedbackFragment sets on its analytics event: each is kept as a string
// property of the event; the action also names the event when it has no name yet.

internal var AnalyticsEvent.Builder.eventPage: String?
    get() = properties["event_page"] as String?
    set(value) { addString("event_page", value) }

internal var AnalyticsEvent.Builder.eventCategory: String?
    get() = properties["event_category"] as String?
    set(value) { addString("event_category", value) }

internal var AnalyticsEvent.Builder.eventAction: String?
    get() = properties["event_action"] as String?
    set(value) {
        addString("event_action", value)
        if (name == null && !value.isNullOrEmpty()) setName(value)
    }

internal var AnalyticsEvent.Builder.eventLabel: String?
    get() = properties["event_label"] as String?
    set(value) { addString("event_label", value) }
