/*
 * Implements OrderRepository by passing each call unchanged to OrderApi, with no caching, mapping
 * or error handling of its own.
 */
package order.repository

import order.api.OrderApi
import order.domain.OrderRepository
import ru.mivevik.feature.order.data.model.MakeOrderRequest
import ru.mivevik.feature.order.data.model.OrderDTO
import ru.mivevik.feature.order.data.model.OrdersResponse

internal class OrderRepositoryImpl(
    private val delegate: OrderApi,
) : OrderRepository {
    /**
     * A null status, page or pageSize goes to OrderApi as is, and the response list is returned
     * untouched.
     */
    override suspend fun getOrders(
        status: String?,
        page: Int?,
        pageSize: Int?,
    ): List<OrdersResponse> = delegate.getOrders(
        status = status,
        page = page,
        pageSize = pageSize,
    )

    override suspend fun saveOrder(request: OrderDTO) {
        delegate.saveOrder(request)
    }

    override suspend fun makeOrder(request: MakeOrderRequest) = delegate.makeOrder(request)
}
