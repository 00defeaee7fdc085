/*
 * Each method forwards to exactly one ProductApi call and adds no caching or retry. Arguments are
 * reordered or converted where the two interfaces differ.
 */
package product

import app.contract.ProductSource
import cz.SubscriptionRequest
import options.DiscountWantedRequest
import ru.mivevik.domain.product.Feedback
import ru.mivevik.domain.product.ProductActionResponse
import ru.mivevik.domain.product.ProductCardPayloadData
import ru.mivevik.domain.product.ProductCardResponse

/**
 * [ProductGateway] and the review list's [ProductSource] over the REST [ProductApi]; errors reach
 * the caller.
 */
class ProductGatewayImpl(private val api: ProductApi) : ProductGateway, ProductSource {

    /**
     * Despite the method's name, this fetches the popular offers.
     */
    override suspend fun sendSubscriptionRequest(): List<PopularOffer> = api.getPopularOffers()

    override suspend fun getProductCard(productId: Int): ProductCardResponse = api.getProductCard(productId)

    /**
     * toInt keeps the low 32 bits of the id, so 4294967297 becomes 1. A null payload or null data
     * gives null.
     */
    override suspend fun getProductCardPayload(productId: Long): ProductCardPayloadData? =
        api.getProductCard(productId.toInt()).payload?.data

    /**
     * The gateway takes userId first while the API takes productId first, so the arguments are
     * swapped here.
     */
    override suspend fun getActions(userId: Long, productId: Int): List<ProductActionResponse> =
        api.getActions(productId, userId)

    override suspend fun addDiscountWanted(userId: Long, request: DiscountWantedRequest) =
        api.addDiscountWanted(userId, request)

    override suspend fun addSubscription(request: SubscriptionRequest) = api.addSubscription(request)

    /**
     * pageSize becomes the API's size query parameter.
     */
    override suspend fun getReviews(productId: Int, pageSize: Int, page: Int): List<Feedback> =
        api.getReviews(productId, pageSize, page)
}
