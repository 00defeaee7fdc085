/*
 * Holds the product card actions list, with a Moshi-generated JSON adapter.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCardPayloadPromotion(
    @Json(name = "actions")
    val actions: List<ProductCardActions>
)
