package order.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.mivevik.feature.order.data.model.MakeOrderRequest
import ru.mivevik.feature.order.data.model.MakeOrderResponse
import ru.mivevik.feature.order.data.model.OrderDTO
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.utils.payload.EnvelopedPayload

/** Orders of the signed-in user: placing one from the checkout, the list a page at a time, saving a paid one. */
interface OrderApi {
    @POST("user/order")
    suspend fun makeOrder(@Body request: MakeOrderRequest): MakeOrderResponse

    @EnvelopedPayload
    @GET("user/orders")
    suspend fun getOrders(
        @Query("status") status: String?,
        @Query("page") page: Int?,
        @Query("size") pageSize: Int?,
    ): List<OrdersResponse>

    @POST("payment/cancel")
    suspend fun cancelOrder(@Body request: OrderDTO)

    @POST("user/order/save")
    suspend fun saveOrder(@Body request: OrderDTO)
}
