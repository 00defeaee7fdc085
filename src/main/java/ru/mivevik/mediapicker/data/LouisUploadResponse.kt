package ru.mivevik.mediapicker.data

import moshi.Json
import moshi.JsonClass

/**
 * Both fields are nullable, so a body with neither key still parses.
 */
@JsonClass(generateAdapter = true)
data class LouisUploadResponse(
    @Json(name = "error") val error: String?,
    @Json(name = "payload") val payload: LouisUploadResponsePayload?,
)
