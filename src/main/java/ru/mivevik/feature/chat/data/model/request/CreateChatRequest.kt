/*
 * Wraps chat parameters under the JSON key chat, with a command and an identifier that default to
 * fixed strings.
 */
package ru.mivevik.feature.chat.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChatRequest(
	@Json(name = "chat") val params: CreateChatParams,
	@Json(name = "command") val command: String = "CREATE_CHAT",
	@Json(name = "identifier") val identifier: String = "identifier",
)
