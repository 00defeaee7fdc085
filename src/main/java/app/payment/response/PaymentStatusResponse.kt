/*
 * Reports a Long PaymentId with its Status parsed as CardType, both null if missing.
 */
package app.payment.response

import app.cabinet.media.CardType
import com.google.gson.annotations.SerializedName

class PaymentStatusResponse : BaseResponse() {
    @SerializedName(value = "PaymentId")
    val paymentId: Long? = null

    @SerializedName(value = "Status")
    val status: CardType? = null
}
