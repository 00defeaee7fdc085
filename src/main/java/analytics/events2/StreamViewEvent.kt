/*
 * Sets a builder's event to WIDGET_VIEW with the same fields as StreamClickEvent, so position is
 * likewise sent as given, with no one-based shift.
 */
package analytics.events2

import analytics5.AnalyticsEvent

class StreamViewEvent(
    private val position: Int,
    private val streamLink: String
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("WIDGET_VIEW")
            .addString("widget_space_name", "MAIN")
            .addString("widget_section_name", "STREAMS")
            .addString("widget_name", "STREAM")
            .addInt("position", position)
            .addString("stream_link", streamLink)
    }
}
