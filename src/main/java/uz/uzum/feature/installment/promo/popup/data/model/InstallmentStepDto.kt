/*
 * Holds one numbered installment step with a required title and an optional description.
 */
package uz.uzum.feature.installment.promo.popup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentStepDto(
    @Json(name = "step") val step: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
)
