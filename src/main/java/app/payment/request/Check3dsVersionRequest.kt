/*
 * Describes the Check3dsVersion call, which expects a ThreeDsMethodResponse. request first sets
 * cardData by having cardEncryptor encode publicKey and only then sends. So cardEncryptor must be
 * assigned before request is called, or the !! throws.
 */
package app.payment.request

import app.payment.response.ThreeDsMethodResponse
import app.security.PublicKeyEncoder

class Check3dsVersionRequest : ApiRequest<ThreeDsMethodResponse>("Check3dsVersion")
{
    var paymentId: Long? = null
    var cardEncryptor: PublicKeyEncoder? = null
    var cardData: String? = null

    override fun request(
        onSuccess: (ThreeDsMethodResponse) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Replaces any cardData the caller assigned.
        cardData = cardEncryptor!!.encodePublicKey(publicKey)
        sendRequest(this, ThreeDsMethodResponse::class.java, onSuccess, onError)
    }

    override fun buildParams(): MutableMap<String, Any> {
        return super.buildParams().apply {
                putParam("PaymentId", paymentId.toString())
                putParam("CardData", cardData)
            }
    }

    override fun validate() {
        // A missing encryptor is reported under the name PaymentSource.
        requireParam(cardEncryptor, "PaymentSource")
        requireParam(paymentId, "PaymentId")
        requireParam(cardData, "CardData")
    }
}
