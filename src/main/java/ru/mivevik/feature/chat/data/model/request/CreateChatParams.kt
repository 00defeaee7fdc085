/*
 * Holds the chat type and the members for a chat creation request; members default to an empty
 * list.
 */
package ru.mivevik.feature.chat.data.model.request

import chat.ChatType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChatParams(
	@Json(name = "type") val type: ChatType,
	@Json(name = "members") var members: List<CreateChatMember> = emptyList(),
)
