/*
 * Wraps a typing payload in an outgoing envelope with an identifier; command defaults to TYPING
 * unless overridden.
 */
package com.caltetix.android.chat.dto.out

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutTypingDto(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "body")
    val body: TypingBody,
    @Json(name = "command")
    val command: String = "TYPING"
)
