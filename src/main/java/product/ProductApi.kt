/*
 * Each suspend function is one Retrofit request. Only the actions and reviews calls are marked
 * EnvelopedPayload; the others map the body directly or return nothing.
 */
package product

import cz.SubscriptionRequest
import options.DiscountWantedRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.mivevik.domain.product.Feedback
import ru.mivevik.domain.product.ProductActionResponse
import ru.mivevik.domain.product.ProductCardResponse
import ru.mivevik.utils.payload.EnvelopedPayload

/**
 * The product card's REST calls: the card itself, its actions, "want a discount" and back-in-stock
 * subscriptions.
 */
interface ProductApi {

    /**
     * ProductGatewayImpl returns this list from sendSubscriptionRequest.
     */
    @GET("offer/popular")
    suspend fun getPopularOffers(): List<PopularOffer>

    /**
     * Returns the raw card response, and ProductGatewayImpl reads payload?.data from it.
     */
    @GET("v2/product/{productId}")
    suspend fun getProductCard(@Path("productId") productId: Int): ProductCardResponse

    /**
     * The product id goes in the path and the user id in the query string.
     */
    @EnvelopedPayload
    @GET("v2/product/{productId}/actions")
    suspend fun getActions(@Path("productId") productId: Int, @Query("userId") userId: Long): List<ProductActionResponse>

    /** One page of a product's reviews, newest first. */
    @EnvelopedPayload
    @GET("v2/product/{productId}/reviews")
    suspend fun getReviews(@Path("productId") productId: Int, @Query("size") size: Int, @Query("page") page: Int): List<Feedback>

    /**
     * The return type is Unit, so the answer body is not read.
     */
    @POST("product/discount-wanted")
    suspend fun addDiscountWanted(@Query("userId") userId: Long, @Body request: DiscountWantedRequest)

    /**
     * Like the call above, this answers with nothing.
     */
    @POST("product/subscription")
    suspend fun addSubscription(@Body request: SubscriptionRequest)
}
