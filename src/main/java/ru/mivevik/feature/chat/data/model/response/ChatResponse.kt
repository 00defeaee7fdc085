/*
 * Response wrapper with a required "status" string and a "data" list of Chat that may be absent or
 * null.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.chat.domain.model.Chat

@JsonClass(generateAdapter = true)
data class ChatResponse(
  @Json(name = "status") val status: String,
  @Json(name = "data") val data: List<Chat>?
)
