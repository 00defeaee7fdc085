package ru.mivevik.feature.chat.data.model.response

import nn.Json
import nn.JsonClass

/**
 * Wraps the send result under a required "data" key.
 */
@JsonClass(generateAdapter = true)
data class SendMessageResponse(
    @Json(name = "data") val data: SendMessageResponseData
)
