/*
 * Maps PaymentId, RebillId, a CardType Status and the ACSUrl, MD, PaReq, TdsServerTransId and
 * AcsTransId keys to nullable properties; Gson matches each key by exact name, so callers must
 * null-check whatever they read.
 */
package app.payment.response

import app.cabinet.media.CardType
import com.google.gson.annotations.SerializedName

class RebillChallengeResponse : BaseResponse() {
    @SerializedName(value = "PaymentId")
    val paymentId: Long? = null

    @SerializedName(value = "RebillId")
    val rebillId: String? = null

    @SerializedName(value = "ACSUrl")
    val acsUrl: String? = null

    @SerializedName(value = "MD")
    val md: String? = null

    @SerializedName(value = "PaReq")
    val paReq: String? = null

    @SerializedName(value = "TdsServerTransId")
    val tdsServerTransId: String? = null

    @SerializedName(value = "AcsTransId")
    val acsTransId: String? = null

    @SerializedName(value = "Status")
    val status: CardType? = null
}
