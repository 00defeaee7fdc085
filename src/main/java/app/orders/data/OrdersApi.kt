package app.orders.data

import retrofit2.http.GET
import retrofit2.http.Query
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.utils.payload.EnvelopedPayload

/** The signed-in user's orders, a page at a time, filtered by status ("all", "current" ...). */
interface OrdersApi {
    @EnvelopedPayload
    @GET("user/orders")
    suspend fun getOrders(@Query("status") status: String, @Query("size") size: Int, @Query("page") page: Int): List<OrdersResponse>

    @EnvelopedPayload
    @GET("user/orders")
    suspend fun fetchOrders(@Query("status") status: String, @Query("size") size: Int, @Query("page") page: Int): List<OrdersResponse>
}
