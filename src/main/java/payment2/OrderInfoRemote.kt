/*
 * Contract for suspending retrieval of an order result response by order id.
 */
package payment2

import ru.mivevik.feature.payment.result.data.response.OrderResultInfoResponse

interface OrderInfoRemote {

    suspend fun fetchInfo(orderId: Long): OrderResultInfoResponse
}
