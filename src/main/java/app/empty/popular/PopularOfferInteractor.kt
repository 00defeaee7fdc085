/*
 * Loads the first popular offer from the gateway and converts its products into LookedData,
 * returning them in a ProductList that carries the offer's title. An empty gateway result throws
 * instead of returning an empty list.
 */
package app.empty.popular

import app.model2.LookedData
import app.shop.model.ProductList
import product.ProductGateway

class PopularOfferInteractor(private val gateway: ProductGateway) {

    suspend fun load(): ProductList {
        val popularOffer = gateway.sendSubscriptionRequest().firstOrNull() ?: run {
            throw Exception("productGateway.getPopularOffer returns empty result")
        }
        // Null titles and photo URLs become empty strings, null badges become an empty list, and
        // the review count is passed as text.
        val products = popularOffer.products.map {
            LookedData(
                0L,
                it.productId.toInt(),
                it.title ?: "",
                it.sellPrice,
                it.fullPrice,
                it.photoUrl ?: "",
                it.rating,
                it.availableAmount,
                it.ordersQuantity,
                -1,
                it.reviewsQuantity.toString()
            ).apply {
                badges = it.badges ?: emptyList()
            }
        }
        return ProductList(products, popularOffer.title)
    }
}
