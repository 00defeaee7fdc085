/*
 * Maps PaymentId to a Long and CardId to a string, both nullable.
 */
package app.payment.response

import com.google.gson.annotations.SerializedName

class PaymentCardResponse : BaseResponse() {
    @SerializedName(value = "PaymentId")
    val paymentId: Long? = null

    @SerializedName(value = "CardId")
    val cardId: String? = null
}
