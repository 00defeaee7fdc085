/*
 * Wraps one integer product identifier, which must appear in JSON under "productId".
 */
package ru.mivevik.domain.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductId(
    @Json(name = "productId") val productId: Int,
)
