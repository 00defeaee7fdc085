/*
 * Retrofit GET to product/option that returns the best-price option for a given option id and
 * product id.
 */
package bestprice

import ru.mivevik.domain.product.bestPrice.BestPriceOption
import ru.mivevik.utils.payload.EnvelopedPayload
import retrofit2.http.GET
import retrofit2.http.Query

interface BestPriceApi {
    @GET("product/option")
    @EnvelopedPayload
    suspend fun getBestPriceOption(@Query("optionId") optionId: Long, @Query("productId") productId: Long): BestPriceOption
}
