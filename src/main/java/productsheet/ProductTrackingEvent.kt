/*
 * Tracking events: a product impression at a position, impressions cleared, and an all-products
 * click with its link.
 */
package productsheet

import ru.mivevik.api.model.Product

sealed interface ProductTrackingEvent {
    data class ProductImpression(val product: Product, val position: Int) : ProductTrackingEvent
    object ProductImpressionCleared : ProductTrackingEvent

    data class AllProductsButtonClicked(val link: String) : ProductTrackingEvent
}
