/*
 * Sets a builder's event to BUTTON_CLICKED for the SEE_ALL widget of the MAIN space's STREAMS
 * section; the object holds no state.
 */
package analytics.events2

import analytics5.AnalyticsEvent

object StreamsSeeAllClickEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
            .addString("widget_space_name", "MAIN")
            .addString("widget_section_name", "STREAMS")
            .addString("widget_name", "SEE_ALL")
    }
}
