/*
 * Retrofit turns these suspend functions into HTTP calls, one request each. All but the last two
 * are marked EnvelopedPayload and return a typed body. Post-paid confirmation and cancellation
 * return a bare Response<Unit>, so their callers must read the status themselves.
 */
package payment.gateway.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.mivevik.feature.order.data.model.Order
import ru.mivevik.feature.order.data.model.OrderDTO
import ru.mivevik.feature.payment.methods.data.model.PaymentIdResponse
import ru.mivevik.feature.payment.methods.data.model.request.CheckCydatoPaymentRequestBody
import ru.mivevik.feature.payment.methods.data.model.request.ConfirmCydatoRequestBody
import ru.mivevik.feature.payment.methods.data.model.request.OrderIdRequest
import ru.mivevik.feature.payment.methods.data.model.response.CydatoConfirmationResponse
import ru.mivevik.feature.payment.methods.data.model.response.CydatoPaymentStatusResponse
import ru.mivevik.feature.payment.methods.data.model.response.PaymentCheckoutResponse
import ru.mivevik.feature.payment.methods.data.model.response.PaymentDolyameResponse
import ru.mivevik.feature.payment.methods.data.model.response.PaymentOptionsResponse
import ru.mivevik.feature.payment.methods.data.model.response.payment.PaymentUzCardResponse
import ru.mivevik.utils.payload.EnvelopedPayload

/** Paying for an order: its payment methods and options, the payment pages, installment confirmation, cancel. */
interface PaymentApi {
    /**
     * The order id goes into the URL path, so this call works only for an order that already
     * exists.
     */
    @EnvelopedPayload
    @GET("payment/order/{orderId}/methods")
    suspend fun getPaymentMethodsByOrderId(@Path("orderId") orderId: Long): PaymentOptionsResponse

    /**
     * This call sends the whole order as the body rather than an id.
     */
    @EnvelopedPayload
    @POST("payment/options")
    suspend fun getPaymentOptions(@Body order: Order): PaymentOptionsResponse

    /**
     * Creates a payment from the order DTO and answers with its payment id.
     */
    @EnvelopedPayload
    @POST("payment/create")
    suspend fun createPayment(@Body dto: OrderDTO): PaymentIdResponse

    /**
     * This and the next two calls take only the order id and return the page data of one payment
     * method.
     */
    @EnvelopedPayload
    @POST("payment/uzcard")
    suspend fun getUzcardPayment(@Body request: OrderIdRequest): PaymentUzCardResponse

    @EnvelopedPayload
    @POST("payment/checkout")
    suspend fun getCheckoutPayment(@Body request: OrderIdRequest): PaymentCheckoutResponse

    /**
     * Same order-id body as the two calls above, for this method's page.
     */
    @EnvelopedPayload
    @POST("payment/dolyame")
    suspend fun getDolyamePayment(@Body request: OrderIdRequest): PaymentDolyameResponse

    /**
     * The path says paymart while the Kotlin names say Cydato, and both refer to the same
     * installment flow.
     */
    @EnvelopedPayload
    @POST("payment/paymart/confirm")
    suspend fun confirmCydato(@Body request: ConfirmCydatoRequestBody): CydatoConfirmationResponse

    /**
     * NasiyaStatusChecker.StatusService counts a payment as paid only when the answered state is
     * Active.
     */
    @EnvelopedPayload
    @POST("payment/paymart/status")
    suspend fun checkCydatoPaymentStatus(@Body request: CheckCydatoPaymentRequestBody): CydatoPaymentStatusResponse

    /**
     * With a Response return type, an HTTP error status comes back in the Response instead of
     * being thrown, so callers must check isSuccessful.
     */
    @POST("payment/postpaid/confirm")
    suspend fun confirmPostPaid(@Body request: OrderIdRequest): Response<Unit>

    /**
     * Cancels by order id, with the same Response contract as the post-paid confirmation.
     */
    @POST("payment/cancel")
    suspend fun cancelOrder(@Body request: OrderIdRequest): Response<Unit>
}
