package app.events3

/**
 * The Adjust event token of each analytics event name that is reported to Adjust. The app's own
 * tokens are not in this tree, so no event has one here: AdjustEventTracker reports that it has
 * none for the event.
 */
class EventCodes {
    val eventCodes: Map<String, String> = emptyMap()
}
