/*
 * Pairs a CardId string with a Status parsed into CardType; both stay null when absent.
 */
package app.payment.response

import app.cabinet.media.CardType
import com.google.gson.annotations.SerializedName

class CardStatusResponse : BaseResponse() {
    @SerializedName(value = "Status")
    val status: CardType? = null

    @SerializedName(value = "CardId")
    val cardId: String? = null
}
