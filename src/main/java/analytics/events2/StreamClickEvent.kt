/*
 * Sets a builder's event to WIDGET_CLICKED for a STREAM widget in the MAIN space's STREAMS
 * section, sending position unchanged, not shifted by one, and the stream link.
 */
package analytics.events2

import analytics5.AnalyticsEvent

class StreamClickEvent(
    private val position: Int,
    private val streamLink: String
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("WIDGET_CLICKED")
            .addString("widget_space_name", "MAIN")
            .addString("widget_section_name", "STREAMS")
            .addString("widget_name", "STREAM")
            .addInt("position", position)
            .addString("stream_link", streamLink)
    }
}
