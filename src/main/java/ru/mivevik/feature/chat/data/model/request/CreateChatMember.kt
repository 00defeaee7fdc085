/*
 * One member to add when creating a chat: an account, an optional shop id and a role, all read and
 * written by Moshi.
 */
package ru.mivevik.feature.chat.data.model.request

import chat.MemberRole
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChatMember(
	@Json(name = "accountId") val accountId: Long,
	@Json(name = "shopId") val shopId: Long?,
	@Json(name = "role") val role: MemberRole,
)
