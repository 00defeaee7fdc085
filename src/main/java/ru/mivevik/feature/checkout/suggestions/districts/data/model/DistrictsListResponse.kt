package ru.mivevik.feature.checkout.suggestions.districts.data.model

import moshi.Json
import moshi.JsonClass

/**
 * The districts key is required. An empty array is accepted and gives an empty list.
 */
@JsonClass(generateAdapter = true)
data class DistrictsListResponse(
    @Json(name = "districts") val districts: List<DistrictsResponse>
)
