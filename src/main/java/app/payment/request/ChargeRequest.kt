/*
 * Describes the Charge call, which carries a payment id and a rebill id. validate requires both,
 * buildParams adds them to the base parameters, and request expects a PaymentCardResponse.
 */
package app.payment.request

import app.payment.response.PaymentCardResponse

class ChargeRequest : ApiRequest<PaymentCardResponse>("Charge") {

    var paymentId: Long? = null
    var rebillId: String? = null

    override fun request(
        onSuccess: (PaymentCardResponse) -> Unit,
        onError: (Exception) -> Unit
    ) {
        sendRequest(this, PaymentCardResponse::class.java, onSuccess, onError)
    }

    override fun buildParams(): MutableMap<String, Any> {
        return super.buildParams()
            .apply {
                // For an unset id, Long?.toString() yields the text "null", so only validate sees
                // the real null.
                putParam("PaymentId", paymentId.toString())
                putParam("RebillId", rebillId)
            }
    }

    override fun validate() {
        requireParam(paymentId, "PaymentId")
        requireParam(rebillId, "RebillId")
    }
}
