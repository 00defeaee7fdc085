/*
 * One outgoing chat message, carried as a list of MessageContent items under the JSON key content.
 */
package ru.mivevik.feature.chat.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.chat.domain.model.MessageContent

@JsonClass(generateAdapter = true)
data class OutChatMessage(
	@Json(name = "content") val content: List<MessageContent>,
)
