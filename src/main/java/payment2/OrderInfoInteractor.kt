/*
 * Fetches the order result response for an order id through OrderInfoRemote and returns only its
 * payload.
 */
package payment2

import ru.mivevik.feature.payment.result.data.response.OrderResultInfoPayload

class OrderInfoInteractor(private val remote: OrderInfoRemote) {

    suspend fun getOrderResultInfo(orderId: Long): OrderResultInfoPayload {
        return remote.fetchInfo(orderId = orderId).payload
    }
}
