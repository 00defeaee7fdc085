package el0

import analytics5.AnalyticsEvent

/**
 * Fills a builder for a back-in-stock subscription of a product.
 */
class SubscribeEvent(private val productId: Int) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("PRODUCT_SUBSCRIBE")
        builder.putInt(productId, "product_id")
    }
}
