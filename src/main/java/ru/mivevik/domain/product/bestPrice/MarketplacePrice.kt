package ru.mivevik.domain.product.bestPrice

import moshi.Json
import moshi.JsonClass

/**
 * Both fields are required; missing or null JSON values fail parsing.
 */
@JsonClass(generateAdapter = true)
data class MarketplacePrice(
    @Json(name = "marketplace")
    val marketplace: String,
    @Json(name = "price")
    val price: Long
)
