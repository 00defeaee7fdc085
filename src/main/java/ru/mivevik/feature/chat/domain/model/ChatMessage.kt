/*
 * Holds one chat message: the chat it belongs to, its id, the Long values createdAt and sendAt,
 * the sending ChatMember, a read flag and a list of content parts.
 */
package ru.mivevik.feature.chat.domain.model

import chat.ChatMessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * type defaults to SEND_MESSAGE when a Kotlin caller omits it, while chatId and msgId stay
 * required.
 */
@JsonClass(generateAdapter = true)
data class ChatMessage(
    @Json(name = "chatId")
    val chatId: String,
    @Json(name = "msgId")
    var msgId: String,
    @Json(name = "createdAt")
    val createdAt: Long,
    @Json(name = "sender")
    val sender: ChatMember,
    @Json(name = "read")
    val read: Boolean,
    @Json(name = "content")
    val content: List<MessageContent>,
    @Json(name = "sendAt")
    val sendAt: Long,
    @Json(name = "type")
    val type: ChatMessageType = ChatMessageType.SEND_MESSAGE
)
