/*
 * Four required fields under the same JSON names: the adapter rejects any that is null or absent,
 * and type accepts only the two enum constants listed, matched by exact name.
 */
package ru.mivevik.feature.raffle.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartActionsResponse(
    @Json(name = "type")
    val type: CartActionType,
    @Json(name = "image")
    val image: String,
    @Json(name = "texts")
    val texts: List<String>,
    @Json(name = "link")
    val link: String,
) {
    @JsonClass(generateAdapter = false)
    enum class CartActionType {
        @Json(name = "RAFFLE_EVENT")
        RAFFLE_EVENT,

        @Json(name = "UZUM_BIRTHDAY_EVENT")
        UZUM_BIRTHDAY_EVENT
    }
}
