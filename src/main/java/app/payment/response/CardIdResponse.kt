/*
 * Adds a nullable CardId string to the shared base fields.
 */
package app.payment.response

import com.google.gson.annotations.SerializedName

class CardIdResponse : BaseResponse() {
    @SerializedName(value = "CardId")
    val cardId: String? = null
}
