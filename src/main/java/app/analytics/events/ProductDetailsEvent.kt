/*
 * Fills a PRODUCT_DETAILS_VIEWED event with the section's logged value and the product id.
 * SizeDetails for product 42 puts section "SIZE_DETAILS" and product_id 42.
 */
package app.analytics.events

import analytics5.AnalyticsEvent

/**
 * A section of the product's details was viewed.
 */
class ProductDetailsEvent(
    private val type: ScreenEvents.ProductSection,
    private val productId: Int,
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder
            .setName("PRODUCT_DETAILS_VIEWED")
            .addString("section", type.value)
            .addInt("product_id", productId)
    }
}
