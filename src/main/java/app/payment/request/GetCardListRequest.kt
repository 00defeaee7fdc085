/*
 * Requests the list of bound cards under the method name GetCardList. CustomerKey goes onto the
 * base parameter map and is declared required, and execute hands ErrorListResponse to
 * performRequest as the reply type.
 */
package app.payment.request

import app.payment.response.ErrorListResponse

/**
 Запрос списка привязанных карт
 */
internal class GetCardListRequest : CartImpressionTracker<ErrorListResponse>(
    methodName = "GetCardList",
) {
    var customerKey: String? = null

    override fun buildParams(): MutableMap<String, Any?> {
        val params = super.buildParams()

        params.putIfNotNull("CustomerKey", customerKey)

        return params
    }

    override fun checkRequiredFields() {
        requireField(customerKey, "CustomerKey")
    }

    override fun execute(
        onSuccess: (ErrorListResponse) -> Unit,
        onError: (Exception) -> Unit,
    ) = performRequest(ErrorListResponse::class.java, onSuccess, onError)
}
