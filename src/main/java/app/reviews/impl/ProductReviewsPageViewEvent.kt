/*
 * Fills an analytics builder with a page-view event for the product reviews page, tagged with the
 * given widget space id.
 */
package app.reviews.impl

import analytics5.AnalyticsEvent

internal class ProductReviewsPageViewEvent(
    private val widgetSpaceId: Int,
) : (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("PAGE_VIEW")
        builder.putString("widget_action", "SHOW")
        builder.putString("widget_space_type", "PAGE")
        builder.putString("widget_space_name", "PRODUCT_REVIEWS")
        // putInt takes the value first and the key second.
        builder.putInt(widgetSpaceId, "widget_space_id")
    }
}
