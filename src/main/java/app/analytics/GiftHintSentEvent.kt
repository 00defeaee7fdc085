/*
 * Fills an analytics event builder for a sent gift hint. It sets the shared action name and the
 * product page type, then adds the title, the recipient and the product id.
 */
package app.analytics

import analytics5.AnalyticsEvent

class GiftHintSentEvent(private val title: String, private val sentTo: String, private val productId: Int) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName(ProductEvents.ActionEvent.Shared.value)
        builder.putString("page_type", ProductEvents.PageType2.Product.value)
        builder.putString("title", title)
        builder.putString("sent_to", sentTo)
        builder.putInt(productId, "product_id")
    }
}
