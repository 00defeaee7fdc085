package app.repository

import com.caltetix.android.data_classes.PromoCode
import com.caltetix.android.data_classes.PromoDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.mivevik.utils.payload.EnvelopedPayload

/** The signed-in user's promo codes (the promo codes screen lists and removes them); Retrofit builds it. */
interface PromoRepository {
    @GET("user/promocodes")
    @EnvelopedPayload
    suspend fun getPromoCodes(): List<PromoCode>

    @POST("user/promocode/remove")
    suspend fun removePromo(@Body promo: PromoDTO)
}
