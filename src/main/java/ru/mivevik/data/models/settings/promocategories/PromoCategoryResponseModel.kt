/*
 * Response wrapper: a required list of promo categories plus an optional error string.
 */
package ru.mivevik.data.models.settings.promocategories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoCategoryResponseModel(
    @Json(name = "payload") val payload: List<PromoCategoryModel>,
    @Json(name = "error") val error: String?,
)
