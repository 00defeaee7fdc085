/*
 * Describes one chat participant in JSON. accountId, name and role are required, while the shop
 * fields, online and imgUrl may be null, and online can be changed later.
 */
package ru.mivevik.feature.chat.domain.model

import chat.MemberRole
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMember(
    @Json(name = "accountId")
    val accountId: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "role")
    val role: MemberRole,
    @Json(name = "shopId")
    val shopId: Long?,
    @Json(name = "shopUrl")
    val shopUrl: String?,
    @Json(name = "online")
    var online: Boolean?,
    @Json(name = "imgUrl")
    val imgUrl: String?
)
