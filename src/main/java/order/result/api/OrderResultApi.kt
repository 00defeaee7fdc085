/*
 * Retrofit interface that loads order result info with a GET to v2/order/{orderId}/text, with
 * orderId put into the path.
 */
package order.result.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import ru.mivevik.feature.payment.result.data.response.OrderResultInfoResponse

interface OrderResultApi {
    @GET("v2/order/{orderId}/text")
    @Headers("Content-Type: application/json")
    suspend fun getOrderResultInfo(@Path("orderId") orderId: Long): OrderResultInfoResponse
}
