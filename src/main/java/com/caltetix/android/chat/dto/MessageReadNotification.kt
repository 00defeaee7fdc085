/*
 * Notification with four required strings, command, onCommand, chatId and msgId, each read from
 * its same-named JSON key.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageReadNotification(
    @Json(name = "command") val command: String,
    @Json(name = "onCommand") val onCommand: String,
    @Json(name = "chatId") val chatId: String,
    @Json(name = "msgId") val msgId: String,
)
