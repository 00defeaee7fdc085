/*
 * A chat payload of an id and its outgoing messages; both are required.
 */
package ru.mivevik.feature.chat.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutChat(
	@Json(name = "id") val id: String,
	@Json(name = "messages") val messages: List<OutChatMessage>,
)
