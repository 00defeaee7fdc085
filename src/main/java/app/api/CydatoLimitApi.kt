/*
 * Declares a Retrofit endpoint that fetches a CydatoLimitResponse from payment/paymart/limit,
 * sending callback as a query parameter.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.mivevik.utils.payload.EnvelopedPayload
import uz.uzum.feature.installment.promo.popup.data.model.CydatoLimitResponse

interface CydatoLimitApi {

    @GET("payment/paymart/limit")
    @EnvelopedPayload
    suspend fun fetchCydatoLimit(@Query("callback") callback: String): CydatoLimitResponse
}
