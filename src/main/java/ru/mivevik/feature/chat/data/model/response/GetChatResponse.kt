/*
 * Response whose JSON "data" object becomes the Chat property chat, alongside a required status.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.chat.domain.model.Chat

@JsonClass(generateAdapter = true)
data class GetChatResponse(
  @Json(name = "status") val status: String,
  @Json(name = "data") val chat: Chat
)
