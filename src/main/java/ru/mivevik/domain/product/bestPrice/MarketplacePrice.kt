/*
 * One marketplace's price for a product, read from JSON, with both fields required.
 */
package ru.mivevik.domain.product.bestPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketplacePrice(
    @Json(name = "marketplace")
    val marketplace: String,
    @Json(name = "price")
    val price: Long
)
