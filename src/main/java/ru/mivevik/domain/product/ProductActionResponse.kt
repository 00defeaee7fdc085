/*
 * Holds one product action as parsed from JSON: a required action type plus optional flags, texts,
 * links and a timestamp, with withPressed returning a copy that changes only the pressed flag.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductActionResponse(
    val type: ProductActionType,
    val pressed: Boolean?,
    val icon: String?,
    val dateEnd: Long?,
    val text: String?,
    val pressedCount: Int?,
    val texts: List<String>?,
    val image: String?,
    val link: String?
) {

    /**
     * Each constant maps to a JSON string equal to its own name.
     */
    @JsonClass(generateAdapter = false)
    enum class ProductActionType {
        @Json(name = "MOTIVATION")
        MOTIVATION,
        @Json(name = "RAFFLE_EVENT")
        RAFFLE_EVENT,
        @Json(name = "UZUM_BIRTHDAY_EVENT")
        UZUM_BIRTHDAY_EVENT,
        @Json(name = "WISH_SALE")
        WISH_SALE,
    }

    fun withPressed(pressed: Boolean?) = copy(
        pressed = pressed
    )
}
