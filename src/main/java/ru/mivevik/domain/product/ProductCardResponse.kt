package ru.mivevik.domain.product

import nn.Json
import nn.JsonClass

/**
 * Either payload or error may be absent, and the adapter requires neither.
 */
@JsonClass(generateAdapter = true)
data class ProductCardResponse(
    @Json(name = "payload") val payload: ProductCardPayload?,
    @Json(name = "error") val error: String?,
)
