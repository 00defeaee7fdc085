package promo

import com.caltetix.android.data_classes.PromoCodeResponsePayload
import com.caltetix.android.data_classes.PromoOrder
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Checks a promo code against the order it would apply to; the answer says whether it applies,
 * by how much the price changes and the text to show under the field.
 */
interface PromoCodeGateway {
    @POST("user/order/promocode")
    suspend fun check(@Body order: PromoOrder): PromoCodeResponsePayload
}
