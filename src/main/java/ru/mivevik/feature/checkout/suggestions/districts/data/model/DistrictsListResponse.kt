/*
 * Response wrapper that holds the districts list, decoded from a JSON object's single districts
 * key.
 */
package ru.mivevik.feature.checkout.suggestions.districts.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistrictsListResponse(
    @Json(name = "districts") val districts: List<DistrictsResponse>
)
