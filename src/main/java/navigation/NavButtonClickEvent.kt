/*
 * Fills a BUTTON_CLICKED analytics event for the navigation bar: space and widget names come from
 * navigationNameFor, so an unmapped id is sent as an empty string.
 */
package navigation

import analytics5.AnalyticsEvent

class NavButtonClickEvent(
    val tracker: NavigationTracker,
    val spaceNavId: Int,
    val widgetNavId: Int
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
        builder.putString("widget_space_name", NavigationTracker.navigationNameFor(tracker, spaceNavId))
        builder.putString("widget_name", NavigationTracker.navigationNameFor(tracker, widgetNavId))
        builder.putString("widget_section_name", "NAVIGATION_BAR")
    }
}
