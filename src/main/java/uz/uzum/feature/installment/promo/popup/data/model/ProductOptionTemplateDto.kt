/*
 * Describes one product option tab with its texts, link, numeric id, description lines and
 * optional installment steps; only stepDefinitions may be null, and every other field must be
 * non-null.
 */
package uz.uzum.feature.installment.promo.popup.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOptionTemplateDto(
    @Json(name = "active") val active: Boolean,
    @Json(name = "descriptions") val descriptions: List<DescriptionDto>,
    @Json(name = "link") val link: String,
    @Json(name = "optionId") val optionId: Int,
    @Json(name = "subTitle") val subTitle: String,
    @Json(name = "tabName") val tabName: String,
    @Json(name = "title") val title: String,
    @Json(name = "stepDefinitions") val stepDefinitions: List<InstallmentStepDto>?,
)
