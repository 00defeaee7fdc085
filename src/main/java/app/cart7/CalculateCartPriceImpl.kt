/*
 * Prices a cart through the product API. The selected and deselected items are turned into one
 * request of sku ids and amounts, and the response is mapped back into a calculated cart. A
 * performance trace covers the whole call.
 */
package app.cart7

import api.ProductApi
import app.cart.model2.CalculatedCart
import app.cart.model2.CartItem
import app.mapping.toCart
import performance.PerformanceTracer
import ru.mivevik.api.model.request.CalculateCartRequest

class CalculateCartPriceImpl(
    private val cartGateway: ProductApi,
) : CartMerger {
    override suspend fun invoke(
        selectedItems: List<CartItem>,
        deselectedItems: List<CartItem>,
    ): CalculatedCart {
        val trace = PerformanceTracer.startTrace("request_to_calculate_cart_price")
        try {
            val request = CalculateCartRequest(
                selectedItems = selectedItems.map { item ->
                    CalculateCartRequest.Items(skuId = item.skuId, amount = item.amount)
                },
                deselectedItems = deselectedItems.map { item ->
                    CalculateCartRequest.Items(skuId = item.skuId, amount = item.amount)
                }
            )
            val response = cartGateway.calculatePrice(request)
            return response.toCart()
        } finally {
            // This runs on success and also when the request or mapping throws, so the trace is
            // stopped either way.
            trace.stop()
        }
    }
}
