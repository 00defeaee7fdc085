package product

import cz.SubscriptionRequest
import options.DiscountWantedRequest
import ru.mivevik.domain.product.ProductActionResponse
import ru.mivevik.domain.product.ProductCardPayloadData
import ru.mivevik.domain.product.ProductCardResponse

/**
 * [ProductGateway] over the REST [ProductApi]; errors reach the caller.
 */
class ProductGatewayImpl(private val api: ProductApi) : ProductGateway {

    override suspend fun sendSubscriptionRequest(): List<PopularOffer> = api.getPopularOffers()

    override suspend fun getProductCard(productId: Int): ProductCardResponse = api.getProductCard(productId)

    override suspend fun getProductCardPayload(productId: Long): ProductCardPayloadData? =
        api.getProductCard(productId.toInt()).payload?.data

    override suspend fun getActions(userId: Long, productId: Int): List<ProductActionResponse> =
        api.getActions(productId, userId)

    override suspend fun addDiscountWanted(userId: Long, request: DiscountWantedRequest) =
        api.addDiscountWanted(userId, request)

    override suspend fun addSubscription(request: SubscriptionRequest) = api.addSubscription(request)
}
