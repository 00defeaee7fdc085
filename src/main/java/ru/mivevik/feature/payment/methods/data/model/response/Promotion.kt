/*
 * Models a promotion entry as a Moshi-mapped data class. All three properties default to null, so
 * the JSON may omit any of them.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Promotion(
    @Json(name = "type")
    public val type: PromotionType? = null,
    @Json(name = "link")
    public val link: String? = null,
    @Json(name = "text")
    public val text: String? = null,
) {
    /**
     * Any type string other than the single listed one fails Moshi's enum parsing.
     */
    @JsonClass(generateAdapter = false)
    public enum class PromotionType {
        @Json(name = "RAFFLE_PAYMENT_OPTIONS_PROMOTION")
        RAFFLE_PAYMENT_OPTIONS_PROMOTION,
    }
}
