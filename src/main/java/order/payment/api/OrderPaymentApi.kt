/*
 * Declares suspend calls for paying for an order: reading order data, status and payment methods,
 * creating a payment id, confirming a payment and cancelling.
 */
package order.payment.api

import payment.options.ExternalUrlAction
import payment.options.PaymentOptions
import payment.options.PaymentUrlAction
import payment.options.UrlAction
import java.io.Serializable
import ru.mivevik.feature.order.data.model.Order
import ru.mivevik.feature.order.data.model.OrderDTO
import ru.mivevik.feature.payment.methods.data.model.PaymentIdResponse
import ru.mivevik.feature.payment.methods.data.model.response.CydatoConfirmationResponse
import retrofit2.http.Body
import retrofit2.Response

/**
 * Payments interaction within order
 */
interface OrderPaymentApi {
    suspend fun getOrderSerializable(orderId: Long): Serializable

    suspend fun getOrderDetails(orderId: Long): UrlAction

    /**
     * Returns the raw Retrofit response, so the caller reads the HTTP status itself.
     */
    suspend fun cancelOrder(orderId: Long): Response<Unit>

    /**
     * Needs both the order id and a payment id.
     */
    suspend fun confirmCydatoPayment(
        orderId: Long,
        paymentId: String
    ): CydatoConfirmationResponse

    suspend fun isOrderPaid(orderId: Long): Boolean

    suspend fun getPaymentMethods(orderId: Long): PaymentUrlAction

    /**
     * The order DTO is marked as the request body.
     */
    suspend fun createPaymentId(@Body orderIdDto: OrderDTO): PaymentIdResponse

    suspend fun getOrderStatus(orderId: Long): ExternalUrlAction

    /**
     * Confirms that the order is paid by the post-paid method; fails when that is refused.
     */
    suspend fun confirm(orderId: Long)

    /**
     * Takes a whole order rather than its id.
     */
    suspend fun getPaymentInfo(order: Order): PaymentOptions
}
