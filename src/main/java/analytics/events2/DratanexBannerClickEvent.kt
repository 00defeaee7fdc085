/*
 * Sets a builder's event to BANNER_CLICKED with only a fixed title, without the widget fields
 * BannerClickedEvent adds.
 */
package analytics.events2

import analytics5.AnalyticsEvent

object DratanexBannerClickEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BANNER_CLICKED")
            .addString("title", "DRATANEX")
    }
}
