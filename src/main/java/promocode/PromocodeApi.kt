/*
 * Sends a promo code to the user/promocode endpoint in a suspending Retrofit POST and returns the
 * server's reply.
 */
package promocode

import com.caltetix.android.data_classes.PromoCodeResponse
import com.caltetix.android.data_classes.PromoDTO
import retrofit2.http.Body
import retrofit2.http.POST

/** Promo codes of the signed-in user. */
interface PromocodeApi {
    @POST("user/promocode")
    suspend fun addPromocode(@Body promo: PromoDTO): PromoCodeResponse
}
