/*
 * Fetches promotions for a cart minimum price and returns the first, throwing when none exist.
 */
package app.cart.interactor

import api.ProductApi
import ru.mivevik.api.model.CartPromotion

class GetCartPromotion(private val repository: ProductApi) {
    suspend fun getPromotion(minPrice: Double): CartPromotion {
        // toInt truncates, so 99.9 queries 99.
        val promotions = repository.getMinPricePromotions(minPrice.toInt())
        return promotions.firstOrNull() ?: throw Exception("Cart promotion is empty")
    }
}
