package analytics

import analytics5.AnalyticsEvent

/**
 * The review sorting sheet was opened for a product.
 */
class ScreenOpened(private val productId: Int) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("PAGE_VIEW")
        builder.putString("page_type", "REVIEWS_SORTING")
        builder.putInt(productId, "product_id")
    }
}

/**
 * A sort was applied on the review sorting sheet.
 */
class SortApplied(private val productId: Int) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
        builder.putString("page_type", "REVIEWS_SORTING")
        builder.putString("widget_name", "APPLY_SORT")
        builder.putInt(productId, "product_id")
    }
}
