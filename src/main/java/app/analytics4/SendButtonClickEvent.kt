/*
 * Fills an analytics event builder for a button click on a product page: it sets the event name,
 * page type, media widget name, product id and optional SKU id.
 */
package app.analytics4

import analytics5.AnalyticsEvent
import app.analytics4.AnalyticsEventTracker.EventName
import app.analytics4.AnalyticsEventTracker.PageType2
import app.analytics4.AnalyticsEventTracker.ProductMediaType

class SendButtonClickEvent(
    val mediaType: ProductMediaType,
    val productId: Int,
    val skuId: Int?
) : (@JvmSuppressWildcards AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName(EventName.ButtonClicked.value)
        builder.putString("page_type", PageType2.Product.value)
        builder.putString("widget_name", mediaType.value)
        builder.putInt(productId, "product_id")
        builder.addInt("sku_id", skuId)
    }
}
