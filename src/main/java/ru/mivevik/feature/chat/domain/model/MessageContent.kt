package ru.mivevik.feature.chat.domain.model

import chat.ContentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both keys are required, and the adapter throws if either one is absent or null.
 */
@JsonClass(generateAdapter = true)
data class MessageContent(
    @Json(name = "type") val type: ContentType,
    @Json(name = "data") val data: String
)
