/*
 * Builds a GET request whose method path embeds the payment id and version from the constructor.
 * Because of that it sends an empty parameter map instead of the base map, checks no fields, and
 * parses the reply as EmptyResponse.
 */
package app.payment.request

import app.payment.response.EmptyResponse

/**
 Позволяет получить ссылку на платеж по paymentId и версии
 */
internal class GetPaymentLinkRequest(paymentId: String, version: String) : CartImpressionTracker<EmptyResponse>(
    methodName = "TinkoffPay/transactions/$paymentId/versions/$version/link",
) {
    override val method = "GET"

    override fun checkRequiredFields() {}

    override fun buildParams(): MutableMap<String, Any?> = mutableMapOf()

    override fun execute(onSuccess: (EmptyResponse) -> Unit, onError: (Exception) -> Unit) {
        performRequest(EmptyResponse::class.java, onSuccess, onError)
    }
}
