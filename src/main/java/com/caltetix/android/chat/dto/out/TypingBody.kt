/*
 * Typing payload naming a chat by string ID and an account by number.
 */
package com.caltetix.android.chat.dto.out

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypingBody(
    @Json(name = "chatId")
    val chatId: String,
    @Json(name = "accountId")
    val accountId: Long
)
