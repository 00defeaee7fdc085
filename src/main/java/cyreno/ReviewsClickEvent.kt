/*
 * Fills an analytics builder with a BUTTON_CLICKED event for the reviews button on a product page,
 * tagged with the given space id.
 */
package cyreno

import analytics5.AnalyticsEvent

internal class ReviewsClickEvent(
    private val spaceId: Int
) : (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
        // For putInt the value comes before the key.
        builder.putInt(spaceId, "widget_space_id")
        builder.putString("widget_space_type", "PAGE")
        builder.putString("widget_space_name", "PRODUCT")
        builder.putString("widget_action", "CLICK")
        builder.putString("widget_name", "TO_ALL_REVIEWS")
        builder.putString("widget_type", "BUTTON")
    }
}
