/*
 * Carries a list of message id strings under the JSON key msgIds.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AckBody(
    @Json(name = "msgIds") val msgIds: List<String>,
)
