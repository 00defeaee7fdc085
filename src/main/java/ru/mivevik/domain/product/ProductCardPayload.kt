/*
 * Pairs the required product-card data with optional promotion details, mapped from the JSON keys
 * data and promotion.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCardPayload(
    @Json(name = "data")
    val data: ProductCardPayloadData,
    @Json(name = "promotion")
    val promotion: ProductCardPayloadPromotion?
)
