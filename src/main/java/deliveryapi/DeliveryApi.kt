/*
 * Retrofit calls for delivery offers; each is a suspend call whose answer becomes the named
 * response type.
 */
package deliveryapi

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.mivevik.feature.delivery.data.response.CourierDeliveryResponse
import ru.mivevik.feature.delivery.data.response.ManualDeliveryResponse
import ru.mivevik.feature.delivery.data.response.MinFreeDeliveryPriceResponse
import ru.mivevik.feature.order.data.model.Order

/** Delivery offers: courier, pickup points of a region and the free-delivery threshold. */
interface DeliveryApi {
    @GET("delivery/price")
    suspend fun getMinFreeDeliveryPrice(@Query("goodId") goodId: Int): MinFreeDeliveryPriceResponse

    @POST("delivery/courier")
    suspend fun getCourierDelivery(@Body order: Order?): CourierDeliveryResponse

    /**
     * regionId is sent under the query name cityId, together with the express flag.
     */
    @GET("delivery/pickup-points")
    suspend fun getManualDeliveries(@Query("cityId") regionId: Int, @Query("isExpress") isExpress: Boolean): List<ManualDeliveryResponse>
}
