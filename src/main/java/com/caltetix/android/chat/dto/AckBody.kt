package com.caltetix.android.chat.dto

import nn.Json
import nn.JsonClass

/**
 * Batch of message ids; the list is required and may not be null.
 */
@JsonClass(generateAdapter = true)
data class AckBody(
    @Json(name = "msgIds") val msgIds: List<String>,
)
