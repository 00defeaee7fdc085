package ru.mivevik.feature.chat.data.model.response

import nn.Json
import nn.JsonClass

/**
 * Expects the count nested as {"data": {"count": N}}, and both levels are required.
 */
@JsonClass(generateAdapter = true)
data class MessageAmountResponse(
    @Json(name = "data") val data: MessageAmountResponseData
)
