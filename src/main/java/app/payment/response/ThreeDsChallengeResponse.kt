/*
 * Combines a RequestKey and CardId with a CardType Status and the ACSUrl, MD and PaReq strings;
 * unlike RebillChallengeResponse it has no PaymentId or transaction ids.
 */
package app.payment.response

import app.cabinet.media.CardType
import com.google.gson.annotations.SerializedName

class ThreeDsChallengeResponse : BaseResponse() {
    @SerializedName(value = "RequestKey")
    val requestKey: String? = null

    @SerializedName(value = "CardId")
    val cardId: String? = null

    @SerializedName(value = "Status")
    val status: CardType? = null

    @SerializedName(value = "ACSUrl")
    val acsUrl: String? = null

    @SerializedName(value = "MD")
    val md: String? = null

    @SerializedName(value = "PaReq")
    val paReq: String? = null
}
