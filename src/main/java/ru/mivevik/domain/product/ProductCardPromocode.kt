/*
 * Holds a promo code and its display text; both may be absent or null in JSON.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCardPromocode(
    @Json(name = "code") val code: String?,
    @Json(name = "text") val text: String?,
)
