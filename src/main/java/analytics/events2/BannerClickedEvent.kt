/*
 * Sets a builder's event to BANNER_CLICKED for the ACTIVATE_GEO widget in the MAIN space; the
 * object holds no state.
 */
package analytics.events2

import analytics5.AnalyticsEvent

object BannerClickedEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BANNER_CLICKED")
            .addString("widget_space_name", "MAIN")
            .addString("widget_name", "ACTIVATE_GEO")
    }
}
