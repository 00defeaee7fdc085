/*
 * Retrofit interface for the favorites endpoints: one GET returns the favorite cards, and three
 * POSTs add a single product, add a set, or remove one product.
 */
package app.favorites

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.domain.product.ProductId
import ru.mivevik.domain.product.ProductIdSet
import ru.mivevik.utils.payload.EnvelopedPayload

interface FavoritesApi {

    @EnvelopedPayload
    @GET("favorites/")
    suspend fun getFavorites(): List<ItemCardSmall>

    /**
     * These calls return Unit, so a call that completes without throwing is the only signal of
     * success.
     */
    @POST("favorites/addSet/")
    suspend fun addProductSet(
        @Body products: ProductIdSet,
    )

    @POST("favorites/add/")
    suspend fun addProduct(
        @Body product: ProductId,
    )

    @POST("favorites/remove/")
    suspend fun removeProduct(
        @Body product: ProductId,
    )
}
