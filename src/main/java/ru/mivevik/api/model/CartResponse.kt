/*
 * Holds a cart reply: an optional list of line items and an optional error text.
 */
package ru.mivevik.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponse(
    @Json(name = "payload") val payload: List<FullSkuCartResponse>?,
    @Json(name = "error") val error: String?
)
