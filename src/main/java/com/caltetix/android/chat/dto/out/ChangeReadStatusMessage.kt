/*
 * Wraps a read payload in an outgoing envelope with an identifier; command defaults to MSG_READ
 * unless overridden.
 */
package com.caltetix.android.chat.dto.out

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeReadStatusMessage(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "body")
    val body: ChangeReadStatusBody,
    @Json(name = "command")
    val command: String = "MSG_READ"
)
