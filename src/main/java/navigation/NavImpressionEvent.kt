/*
 * Fills a TAPBAR_IMPRESSION analytics event with the same three keys as NavButtonClickEvent,
 * including the fixed NAVIGATION_BAR section; unmapped navigation ids are sent as empty strings.
 */
package navigation

import analytics5.AnalyticsEvent

class NavImpressionEvent(
    val tracker: NavigationTracker,
    val spaceNavId: Int,
    val widgetNavId: Int
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("TAPBAR_IMPRESSION")
        builder.putString("widget_space_name", NavigationTracker.navigationNameFor(tracker, spaceNavId))
        builder.putString("widget_name", NavigationTracker.navigationNameFor(tracker, widgetNavId))
        builder.putString("widget_section_name", "NAVIGATION_BAR")
    }
}
