/*
 * Sets a builder's event to BUTTON_VIEW with action SHOW, using the same space, section and widget
 * fields as CollectionProductsClickEvent.
 */
package analytics.events2

import analytics5.AnalyticsEvent

object CollectionProductsShowEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder
            .setName("BUTTON_VIEW")
            .addString("widget_action", "SHOW")
            .addString("widget_space_name", "MAIN")
            .addString("widget_section_name", "COLLECTION")
            .addString("widget_name", "VIEW_PRODUCTS")
    }
}
