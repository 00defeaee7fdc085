/*
 * Moshi-mapped pair of optional strings read from the JSON keys key and originalUrl.
 */
package ru.mivevik.mediapicker.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LouisUploadResponsePayload(
    @Json(name = "key") val key: String?,
    @Json(name = "originalUrl") val originalUrl: String?,
)
