/*
 * Request body whose "command" defaults to "SEND_MSG" when the constructor gets none, sent with a
 * chat and an identifier.
 */
package ru.mivevik.feature.chat.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutSendMessage(
    @Json(name = "command") val command: String = "SEND_MSG",
    @Json(name = "chat") val chat: OutChat,
    @Json(name = "identifier") val identifier: String,
)
