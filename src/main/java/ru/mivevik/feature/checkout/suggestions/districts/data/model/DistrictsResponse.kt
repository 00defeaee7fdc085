/*
 * District entry made of a numeric id and a Localizable name, each read from a same-named JSON
 * key.
 */
package ru.mivevik.feature.checkout.suggestions.districts.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistrictsResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: Localizable
)
