/*
 * Requests a payment's state under the method name GetState. PaymentId is added to the base
 * parameter map as a string and declared required, and execute parses the reply as
 * PaymentStatusResponse.
 */
package app.payment.request

import app.payment.response.PaymentStatusResponse

/**
 Запрос состояния платежа
 */
internal class GetStateRequest : CartImpressionTracker<PaymentStatusResponse>(
    methodName = "GetState",
) {
    var paymentId: Long? = null

    override fun buildParams(): MutableMap<String, Any?> {
        val params = super.buildParams()

        params.putIfNotNull("PaymentId", paymentId.toString())

        return params
    }

    override fun checkRequiredFields() {
        requireField(paymentId, "PaymentId")
    }

    override fun execute(
        onSuccess: (PaymentStatusResponse) -> Unit,
        onError: (Exception) -> Unit,
    ) = performRequest(PaymentStatusResponse::class.java, onSuccess, onError)
}
