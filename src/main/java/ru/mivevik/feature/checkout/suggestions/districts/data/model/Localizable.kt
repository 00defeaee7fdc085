/*
 * Holds two required strings, read from and written to the JSON keys ru and uz.
 */
package ru.mivevik.feature.checkout.suggestions.districts.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Localizable(
    @Json(name = "ru") val ru: String,
    @Json(name = "uz") val uz: String
)
