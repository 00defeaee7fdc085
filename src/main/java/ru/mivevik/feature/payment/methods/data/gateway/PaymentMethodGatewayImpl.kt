/*
 * Adapts the injected PaymentApi to the OrderPaymentApi contract, with one endpoint call per
 * method and no state kept between calls. Most methods wrap the order id in a request body, send
 * it, and reshape the response into a payment option type. Payment method lists are converted with
 * toPaymentMethod, and entries that convert to null are dropped. Status fields become booleans by
 * comparison with PAID or Active.
 */
package ru.mivevik.feature.payment.methods.data.gateway

import retrofit2.Response
import java.io.Serializable
import order.payment.api.OrderPaymentApi
import payment.PaymentStatus
import retrofit2.HttpException
import payment.gateway.api.PaymentApi
import payment.options.ExternalUrlAction
import payment.options.PaymentOptions
import payment.options.PaymentUrlAction
import payment.options.UrlAction
import paymentmethods.toPaymentMethod
import ru.mivevik.feature.order.data.model.Order
import ru.mivevik.feature.order.data.model.OrderDTO
import ru.mivevik.feature.payment.methods.data.model.PaymentIdResponse
import ru.mivevik.feature.payment.methods.data.model.request.CheckCydatoPaymentRequestBody
import ru.mivevik.feature.payment.methods.data.model.request.ConfirmCydatoRequestBody
import ru.mivevik.feature.payment.methods.data.model.request.OrderIdRequest
import ru.mivevik.feature.payment.methods.data.model.response.CydatoConfirmationResponse
import ru.mivevik.feature.payment.methods.data.model.response.CydatoPaymentStatusResponse

class PaymentMethodGatewayImpl(
    private val api: PaymentApi
) : OrderPaymentApi {
    override suspend fun getOrderSerializable(orderId: Long): Serializable {
        // The list is collected into an ArrayList because that concrete type implements
        // Serializable, which the List interface alone does not guarantee.
        return api.getPaymentMethodsByOrderId(orderId).paymentMethods.mapNotNullTo(ArrayList()) { paymentMethod ->
            paymentMethod.toPaymentMethod()
        }
    }

    override suspend fun createPaymentId(dto: OrderDTO): PaymentIdResponse {
        return api.createPayment(dto)
    }

    override suspend fun isOrderPaid(orderId: Long): Boolean {
        val request = CheckCydatoPaymentRequestBody(orderId)
        val response = api.checkCydatoPaymentStatus(request)
        // Only the Active state counts as paid, so every other state returns false.
        return response.state == CydatoPaymentStatusResponse.CydatoPaymentState.Active
    }

    override suspend fun getPaymentMethods(orderId: Long): PaymentUrlAction {
        val response = api.getDolyamePayment(OrderIdRequest(orderId = orderId))
        return PaymentUrlAction(
            response.paymentId,
            response.url
        )
    }

    /**
     * The raw Retrofit Response is returned, so a non-2xx status does not throw here and the
     * caller must check it.
     */
    override suspend fun cancelOrder(orderId: Long): Response<Unit> {
        return api.cancelOrder(OrderIdRequest(orderId = orderId))
    }

    override suspend fun confirmCydatoPayment(
        orderId: Long,
        installmentPlanId: String
    ): CydatoConfirmationResponse {
        // The body takes installmentPlanId first and orderId second, the reverse of this method's
        // parameters.
        return api.confirmCydato(ConfirmCydatoRequestBody(installmentPlanId, orderId))
    }

    override suspend fun getOrderDetails(orderId: Long): UrlAction {
        val response = api.getCheckoutPayment(OrderIdRequest(orderId = orderId))
        // isPaid is true only when the status is exactly PAID.
        return UrlAction(
            url = response.url,
            isPaid = response.status == PaymentStatus.PAID
        )
    }

    override suspend fun getOrderStatus(orderId: Long): ExternalUrlAction {
        val response = api.getUzcardPayment(OrderIdRequest(orderId = orderId))
        return ExternalUrlAction(
            url = response.url,
            isPaid = response.status == PaymentStatus.PAID
        )
    }

    override suspend fun confirm(orderId: Long) {
        val response = api.confirmPostPaid(OrderIdRequest(orderId = orderId))
        // Unlike cancelOrder, any non-2xx status is turned into an HttpException, so a normal
        // return means success.
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun getPaymentInfo(
        order: Order
    ): PaymentOptions {
        val response = api.getPaymentOptions(order)
        // Promotions are passed through unchanged, and only the payment methods are converted.
        return PaymentOptions(
            paymentMethods = response.paymentMethods.mapNotNull { paymentMethod ->
                paymentMethod.toPaymentMethod()
            },
            promotions = response.promotions
        )
    }
}
