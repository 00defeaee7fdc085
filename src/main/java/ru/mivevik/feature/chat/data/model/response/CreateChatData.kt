/*
 * Payload pairing a Chat with a required Boolean read from the JSON key "new".
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.chat.domain.model.Chat

@JsonClass(generateAdapter = true)
data class CreateChatData(
  @Json(name = "chat") val chat: Chat,
  @Json(name = "new") val new: Boolean
)
