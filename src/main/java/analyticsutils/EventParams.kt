package analyticsutils

import analytics5.AnalyticsEvent

/** Names the event and puts its one string property (the popup trackers' event blocks). */
fun AnalyticsEvent.Builder.setEventParam(name: String, key: String, value: String) {
    setName(name)
    putString(key, value)
}
