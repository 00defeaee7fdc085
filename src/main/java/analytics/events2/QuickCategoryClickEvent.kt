/*
 * Sets a builder's event to BUTTON_CLICKED for the QUICK_CATEGORIES widget in the MAIN space,
 * carrying a position and an optional category id.
 */
package analytics.events2

import analytics5.AnalyticsEvent

class QuickCategoryClickEvent(
    private val position: Int,
    private val categoryId: Long?
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        // widget_position is one-based: position 0 is sent as 1.
        builder
            .setName("BUTTON_CLICKED")
            .addString("widget_space_name", "MAIN")
            .addString("widget_section_name", "QUICK_CATEGORIES")
            .addString("widget_name", "QUICK_CATEGORIES")
            .apply {
                // With a null categoryId the category_id field is left out.
                categoryId?.let { putLong(it, "category_id") }
            }
            .addInt("widget_position", position + 1)
    }
}
