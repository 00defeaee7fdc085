/*
 * Requests the state of a card binding under the method name GetAddCardState. It adds RequestKey
 * to the base parameter map and declares it required, and execute parses the reply as
 * CardStatusResponse.
 */
package app.payment.request

import app.payment.response.CardStatusResponse

/**
 Запрос состояния привязки карты
 */
internal class GetAddCardStateRequest : CartImpressionTracker<CardStatusResponse>(
    methodName = "GetAddCardState",
) {
    var requestKey: String? = null

    override fun buildParams(): MutableMap<String, Any?> {
        val params = super.buildParams()

        params.putIfNotNull("RequestKey", requestKey)

        return params
    }

    override fun checkRequiredFields() {
        requireField(requestKey, "RequestKey")
    }

    override fun execute(
        onSuccess: (CardStatusResponse) -> Unit,
        onError: (Exception) -> Unit,
    ) = performRequest(CardStatusResponse::class.java, onSuccess, onError)
}
