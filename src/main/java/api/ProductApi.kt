/*
 * Retrofit service for bought-with products, cart changes, price calculation and minimum-price
 * promotions. Its paths have no leading slash, so they resolve under the base URL's path. Because
 * these are suspend functions, a non-2xx response is thrown as an exception rather than returned,
 * so callers must catch failures.
 */
package api

import ru.mivevik.api.model.CartPromotion
import ru.mivevik.api.model.CartResponse
import ru.mivevik.api.model.FullSkuCartResponse
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.api.model.SkuCartRequest
import ru.mivevik.api.model.SkuIdSet
import ru.mivevik.api.model.request.CalculateCartRequest
import ru.mivevik.api.model.response.CalculateCartResponse
import ru.mivevik.utils.payload.EnvelopedPayload

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProductApi {

    /**
     * Retrofit sends a list query as repeated parameters, so productIds [3, 7] becomes
     * productIds=3&productIds=7.
     */
    @EnvelopedPayload
    @GET("v2/product/bought-with")
    suspend fun getBoughtWithProducts(
        @Query("productIds") productIds: List<Int>,
        @Query("size") size: Int,
        @Query("version") version: String
    ): List<ItemCardSmall>

    @POST("cart/add/")
    suspend fun addToCart(@Body addToCart: SkuCartRequest): CartResponse

    @POST("items/price")
    suspend fun calculatePrice(@Body request: CalculateCartRequest): CalculateCartResponse

    /**
     * With a Unit return, any response body is discarded and the caller learns only success or
     * failure; the same holds for addSetToCart.
     */
    @POST("cart/remove/")
    suspend fun removeFromCart(@Body removeFromCart: SkuCartRequest)

    @POST("cart/addSet/")
    suspend fun addSetToCart(@Body setRequest: SkuIdSet)

    @EnvelopedPayload
    @GET("cart/")
    suspend fun getCart(): List<FullSkuCartResponse>

    @EnvelopedPayload
    @GET("min-price-promotions/active")
    suspend fun getMinPricePromotions(@Query("price") price: Int): List<CartPromotion>
}
