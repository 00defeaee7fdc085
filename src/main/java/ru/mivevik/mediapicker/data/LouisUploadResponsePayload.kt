package ru.mivevik.mediapicker.data

import moshi.Json
import moshi.JsonClass

/**
 * Both fields are nullable, so a payload with neither key still parses.
 */
@JsonClass(generateAdapter = true)
data class LouisUploadResponsePayload(
    @Json(name = "key") val key: String?,
    @Json(name = "originalUrl") val originalUrl: String?,
)
