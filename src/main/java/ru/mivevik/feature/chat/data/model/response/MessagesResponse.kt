/*
 * Moshi model for a response holding a required "status" string and a "data" list of ChatMessage.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.mivevik.feature.chat.domain.model.ChatMessage

@JsonClass(generateAdapter = true)
data class MessagesResponse(
    @Json(name = "status") val status: String,
    @Json(name = "data") val data: List<ChatMessage>
)
