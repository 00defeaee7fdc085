/*
 * Implements OrderInfoRemote by delegating straight to OrderResultApi. The response is returned as
 * received, with no mapping or error handling.
 */
package payment2

import order.result.api.OrderResultApi
import ru.mivevik.feature.payment.result.data.response.OrderResultInfoResponse

class OrderInfoRemoteImpl(private val api: OrderResultApi) : OrderInfoRemote {

    override suspend fun fetchInfo(orderId: Long): OrderResultInfoResponse {
        return api.getOrderResultInfo(orderId)
    }
}
