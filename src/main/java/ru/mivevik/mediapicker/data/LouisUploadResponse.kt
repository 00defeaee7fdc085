/*
 * Moshi-mapped pair of an optional error string and an optional nested payload object.
 */
package ru.mivevik.mediapicker.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LouisUploadResponse(
    @Json(name = "error") val error: String?,
    @Json(name = "payload") val payload: LouisUploadResponsePayload?,
)
