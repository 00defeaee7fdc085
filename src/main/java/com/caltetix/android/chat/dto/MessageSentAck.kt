/*
 * Three required strings plus a nested AckBody of message ids, each bound to its same-named JSON
 * key.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageSentAck(
    @Json(name = "command") val command: String,
    @Json(name = "identifier") val identifier: String,
    @Json(name = "onCommand") val onCommand: String,
    @Json(name = "body") val body: AckBody,
)
