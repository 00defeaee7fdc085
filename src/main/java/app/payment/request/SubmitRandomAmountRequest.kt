/*
 * Confirms the amount entered while binding a card, under the method name SubmitRandomAmount.
 * RequestKey and Amount go onto the base parameter map, and execute parses the reply as
 * CardIdResponse.
 */
package app.payment.request

import app.payment.response.CardIdResponse

/**
 Подтверждение рандомной суммы при привязке карты.
 */
internal class SubmitRandomAmountRequest : CartImpressionTracker<CardIdResponse>(
    methodName = "SubmitRandomAmount",
) {
    var requestKey: String? = null
    /**
     * A non-null Long that starts at 0, so 0 is what putIfNotNull and requireField receive if it
     * is never set.
     */
    var amount = 0L

    override fun buildParams(): MutableMap<String, Any?> {
        val params = super.buildParams()

        params.putIfNotNull("RequestKey", requestKey)
        params.putIfNotNull("Amount", amount)

        return params
    }

    override fun checkRequiredFields() {
        requireField(requestKey, "RequestKey")
        requireField(amount, "Amount")
    }

    override fun execute(
        onSuccess: (CardIdResponse) -> Unit,
        onError: (Exception) -> Unit,
    ) = performRequest(CardIdResponse::class.java, onSuccess, onError)
}
