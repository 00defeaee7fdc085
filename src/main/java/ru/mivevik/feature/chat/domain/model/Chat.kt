/*
 * Holds one chat as read from and written to JSON by ChatJsonAdapter; every property is required
 * except imgUrl, and both id and the message list can be changed after construction.
 */
package ru.mivevik.feature.chat.domain.model

import chat.ChatType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chat(
    @Json(name = "id")
    var id: String,
    @Json(name = "members")
    val members: List<ChatMember>,
    @Json(name = "messages")
    val messages: MutableList<ChatMessage>,
    @Json(name = "type")
    val type: ChatType,
    @Json(name = "name")
    val name: String,
    @Json(name = "hidden")
    val hidden: Boolean,
    @Json(name = "unreadMsgsCount")
    val unreadMsgsCount: Int,
    @Json(name = "actorId")
    val actorId: Long,
    @Json(name = "imgUrl")
    val imgUrl: String?
)
