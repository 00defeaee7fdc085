/*
 * Fills an analytics event builder for a click on the share widget. It records a button-clicked
 * event on the product page, tagged with the share widget name, the title and the product id.
 */
package app.analytics

import analytics5.AnalyticsEvent

class ShareButtonEvent(private val title: String, private val productId: Int) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName(ProductEvents.ActionEvent.ButtonClicked.value)
        builder.putString("page_type", ProductEvents.PageType2.Product.value)
        builder.putString("widget_name", ProductEvents.WidgetName.Share.value)
        builder.putString("title", title)
        builder.putInt(productId, "product_id")
    }
}
