package product

import cz.SubscriptionRequest
import options.DiscountWantedRequest
import ru.mivevik.domain.product.ProductActionResponse
import ru.mivevik.domain.product.ProductCardPayloadData
import ru.mivevik.domain.product.ProductCardResponse

/**
 * The product card's data source: the card, its actions, "want a discount" and back-in-stock
 * subscriptions.
 */
interface ProductGateway {

    /** The popular offers, the first one shown first. */
    suspend fun sendSubscriptionRequest(): List<PopularOffer>

    suspend fun getProductCard(productId: Int): ProductCardResponse

    /**
     * The card's data, or null when the answer carries none.
     */
    suspend fun getProductCardPayload(productId: Long): ProductCardPayloadData?

    suspend fun getActions(userId: Long, productId: Int): List<ProductActionResponse>

    suspend fun addDiscountWanted(userId: Long, request: DiscountWantedRequest)

    suspend fun addSubscription(request: SubscriptionRequest)
}
