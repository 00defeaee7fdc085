/*
 * Holds two optional text descriptions of a state, decoded from JSON fields of the same names by
 * Moshi.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateDetails(
    @Json(name = "shortDescription") val shortDescription: String?,
    @Json(name = "longDescription") val longDescription: String?,
)
