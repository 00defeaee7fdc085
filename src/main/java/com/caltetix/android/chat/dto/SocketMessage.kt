/*
 * Holds a command string, a Chat and an identifier string, all non-null, under JSON keys of the
 * same names.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.chat.domain.model.Chat

@JsonClass(generateAdapter = true)
data class SocketMessage(
    @Json(name = "command") val command: String,
    @Json(name = "chat") val chat: Chat,
    @Json(name = "identifier") val identifier: String,
)
