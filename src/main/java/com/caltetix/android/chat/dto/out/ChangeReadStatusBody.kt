/*
 * Inner payload of a read request, naming one message in one chat; action defaults to
 * setMsgStatusRead.
 */
package com.caltetix.android.chat.dto.out

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeReadStatusBody(
    @Json(name = "msgId")
    val msgId: String,
    @Json(name = "chatId")
    val chatId: String,
    @Json(name = "action")
    val action: String = "setMsgStatusRead"
)
