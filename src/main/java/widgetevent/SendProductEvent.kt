/*
 * Fills an analytics event builder as a button click on the product page's SolroRex widget, with
 * product and seller ids; putInt takes the value before the key.
 */
package widgetevent

import analytics5.AnalyticsEvent

class SendProductEvent(
    val productId: Int,
    val sellerId: Int
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(event: AnalyticsEvent.Builder) {
        event.setName(WidgetEvent.EventName.ButtonClicked.value)
        event.putString("page_type", WidgetEvent.PageType2.Product.value)
        event.putString("widget_name", WidgetEvent.WidgetName.SolroRex.value)
        event.putInt(productId, "product_id")
        event.putInt(sellerId, "seller_id")
    }
}
