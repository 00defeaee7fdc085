/*
 * Describes an optional motivation in a reply: both tickets and type default to null, and type's
 * one constant is read from RAFFLE_EVENT.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Motivation(

    @Json(name = "tickets")
    val tickets: Int? = null,

    @Json(name = "type")
    val type: MotivationType? = null
) {

    @JsonClass(generateAdapter = false)
    enum class MotivationType {
        @Json(name = "RAFFLE_EVENT")
        RAFFLE_EVENT
    }
}
