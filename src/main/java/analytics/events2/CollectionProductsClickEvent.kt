/*
 * Sets a builder's event to BUTTON_CLICKED with action CLICK for the VIEW_PRODUCTS widget in the
 * MAIN space's COLLECTION section; CollectionProductsShowEvent sends the same widget fields.
 */
package analytics.events2

import analytics5.AnalyticsEvent

object CollectionProductsClickEvent : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder
            .setName("BUTTON_CLICKED")
            .addString("widget_action", "CLICK")
            .addString("widget_space_name", "MAIN")
            .addString("widget_section_name", "COLLECTION")
            .addString("widget_name", "VIEW_PRODUCTS")
    }
}
