/*
 * Top-level product card reply that carries a payload, an error message, or both; each may be
 * absent or null.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCardResponse(
    @Json(name = "payload") val payload: ProductCardPayload?,
    @Json(name = "error") val error: String?,
)
