/*
 * Adds a nullable Long PaymentId to the inherited base fields.
 */
package app.payment.response

import com.google.gson.annotations.SerializedName

class PaymentIdResponse2 : BaseResponse() {
    @SerializedName(value = "PaymentId")
    val paymentId: Long? = null
}
