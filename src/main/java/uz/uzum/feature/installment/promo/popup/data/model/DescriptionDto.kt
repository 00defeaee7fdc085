/*
 * Holds one description line with an active flag; both fields are required in JSON.
 */
package uz.uzum.feature.installment.promo.popup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DescriptionDto(
    @Json(name = "active") val active: Boolean,
    @Json(name = "description") val description: String,
)
