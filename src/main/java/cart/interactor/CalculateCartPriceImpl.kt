/*
 * Prices a cart by turning the selected and deselected cart items into request entries of sku id
 * and purchasing amount, sending both lists in one calculatePrice call through the product API,
 * and mapping the reply into a CalculatedCart. A performance trace is opened before any work and
 * stopped in the finally block, so it closes whether the request returns or throws.
 */
package cart.interactor

import api.ProductApi
import app.cart.mapper.CalculatedCartMapper
import app.cart.model.CalculatedCart
import app.cart.model.CartItem
import app.coroutines.AsyncCombiner
import com.google.firebase.perf.metrics.Trace
import performance.PerformanceTracer.startTrace
import ru.mivevik.api.model.request.CalculateCartRequest

class CalculateCartPriceImpl(
    private val api: ProductApi
) : AsyncCombiner {

    override suspend fun combine(
        selectedItems: ArrayList<CartItem>,
        deselectedItems: ArrayList<CartItem>
    ): CalculatedCart {
        val trace: Trace = startTrace("request_to_calculate_cart_price")
        try {
            // Each list is presized to its input and keeps the input order; an empty input gives
            // an empty list, which is still sent.
            val selectedItems2: ArrayList<CalculateCartRequest.Items> = ArrayList(selectedItems.size)
            for (item in selectedItems) {
                val skuId = item.skuId
                selectedItems2.add(CalculateCartRequest.Items(
                    skuId,
                    item.purchasingAmount
                ))
            }
            val deselectedItems2: ArrayList<CalculateCartRequest.Items> = ArrayList(deselectedItems.size)
            for (item2 in deselectedItems) {
                val skuId2 = item2.skuId
                deselectedItems2.add(CalculateCartRequest.Items(
                    skuId2,
                    item2.purchasingAmount
                ))
            }
            // Only the sku id and purchasing amount of each item reach the API; the other CartItem
            // fields are not sent.
            val result = api.calculatePrice(CalculateCartRequest(
                selectedItems2,
                deselectedItems2
            ))
            return CalculatedCartMapper.map(result)
        } finally {
            trace.stop()
        }
    }
}
