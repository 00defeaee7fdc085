/*
 * Holds one best-price entry read from JSON: a title, a description, prices per marketplace and a
 * numeric update time, all non-null.
 */
package ru.mivevik.domain.product.bestPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BestPriceOption(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "marketplacePrices")
    val marketplacePrices: List<MarketplacePrice>,
    @Json(name = "dateUpdated")
    val dateUpdated: Long
)
