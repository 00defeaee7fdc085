/*
 * Names a chat and an account id, read from the JSON keys chatId and accountId.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypingNotification(
    @Json(name = "chatId") val chatId: String,
    @Json(name = "accountId") val accountId: Long,
)
