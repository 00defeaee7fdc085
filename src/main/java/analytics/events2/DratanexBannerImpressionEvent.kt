/*
 * Sets a builder's event to BANNER_IMPRESSION with a fixed title plus widget_space_name MAIN,
 * which DratanexBannerClickEvent does not send.
 */
package analytics.events2

import analytics5.AnalyticsEvent

object DratanexBannerImpressionEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BANNER_IMPRESSION")
            .addString("title", "DRATANEX")
            .addString("widget_space_name", "MAIN")
    }
}
