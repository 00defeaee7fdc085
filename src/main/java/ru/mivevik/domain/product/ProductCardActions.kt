/*
 * Describes one product-card action block as read from JSON; every field may be null except
 * elements, which the matching adapter requires to be present and non-null.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nested promocode data and element items are parsed by their own adapters.
 */
@JsonClass(generateAdapter = true)
data class ProductCardActions(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "displayType")
    val displayType: String?,
    @Json(name = "tag")
    val tag: String?,
    @Json(name = "view")
    val view: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "content")
    val content: String?,
    @Json(name = "photoUri")
    val photoUri: String?,
    @Json(name = "redirectUrl")
    val redirectUrl: String?,
    @Json(name = "promocodeData")
    val promocodeData: ProductCardPromocode?,
    @Json(name = "elements")
    val elements: List<PromoElements>
)
