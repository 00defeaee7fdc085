package ru.mivevik.api.model

import nn.Json
import nn.JsonClass

/**
 * Both fields are nullable, so a missing key and JSON null both yield null.
 */
@JsonClass(generateAdapter = true)
data class CartResponse(
    @Json(name = "payload") val payload: List<FullSkuCartResponse>?,
    @Json(name = "error") val error: String?
)
