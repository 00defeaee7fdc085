/*
 * Serializable card record whose nullable fields Gson maps to the JSON keys Pan, CardId, ExpDate,
 * Status and RebillId; every field defaults to null.
 */
package app.links

import app.cabinet.media.CardStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Card(
    @field:SerializedName("Pan")
    val pan: String? = null,
    @field:SerializedName("CardId")
    val cardId: String? = null,
    @field:SerializedName("ExpDate")
    val expDate: String? = null,
    @field:SerializedName("Status")
    val status: CardStatus? = null,
    @field:SerializedName("RebillId")
    val rebillId: String? = null
) : Serializable
