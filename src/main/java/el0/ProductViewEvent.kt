package el0

import analytics5.AnalyticsEvent

/**
 * Fills a builder for the view of a product's subscription screen.
 */
class ProductViewEvent(private val productId: Int) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("PRODUCT_SUBSCRIPTION_VIEW")
        builder.putInt(productId, "product_id")
    }
}
