package analytics

import analytics5.AnalyticsEvent

/** Analytics event blocks, each filling the event it is named for. */
object AnalyticsEventCatalog {

    /** A subscriptions deep link opened from the signed-in profile. */
    val SUBSCRIPTIONS_DEEP_LINK: AnalyticsEvent.Builder.() -> Unit = {
        setName("DEEP_LINK_OPENED")
        putString("widget_space_name", "PROFILE_PAGE_AUTHORIZED")
        putString("widget_name", "SUBSCRIPTIONS")
    }
}
