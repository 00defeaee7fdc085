package cydato.limit

import retrofit2.http.GET
import retrofit2.http.Query
import ru.mivevik.utils.payload.EnvelopedPayload
import uz.uzum.feature.installment.limit.webpage.di.data.model.CydatoLimitResponse

/** The loader's limit look-up: the account's installment limit for a callback address, with the cabinet's page. */
interface CydatoLimitLookup {
    @GET("payment/paymart/limit")
    @EnvelopedPayload
    suspend fun find(@Query("callback") identifier: String): CydatoLimitResponse
}
