package app.analytics.buttons

import analytics5.AnalyticsEvent

import events.EventTarget

/**
 * The product page's related-link buttons as analytics sees them: a click is a BUTTON_CLICKED on
 * the product page with the link's title and the product id.
 */
class ButtonEvents(val tracker: EventTarget) {

    class LinkClicked(private val title: String, private val productId: Int) : (AnalyticsEvent.Builder) -> Unit {
        override fun invoke(builder: AnalyticsEvent.Builder) {
            builder.setName("BUTTON_CLICKED")
            builder.putString("page_type", "PRODUCT")
            builder.putString("title", title)
            builder.putInt(productId, "product_id")
        }
    }
}
