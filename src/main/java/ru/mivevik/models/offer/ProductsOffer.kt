/*
 * Moshi-mapped group of a category id, a title and a product list; the JSON key productList fills
 * products.
 */
package ru.mivevik.models.offer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductsOffer(
    @Json(name = "categoryId") val categoryId: Long,
    @Json(name = "productList") val products: List<OfferProduct>,
    @Json(name = "title") val title: String
)
