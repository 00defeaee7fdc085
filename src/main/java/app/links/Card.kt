package app.links

import app.cabinet.media.CardStatus
import kk.b_2
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so Card() is valid.
 */
data class Card(
    @field:b_2("Pan")
    val pan: String? = null,
    @field:b_2("CardId")
    val cardId: String? = null,
    @field:b_2("ExpDate")
    val expDate: String? = null,
    @field:b_2("Status")
    val status: CardStatus? = null,
    @field:b_2("RebillId")
    val rebillId: String? = null
) : Serializable
