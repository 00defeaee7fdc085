/*
 * Holds the fields of a product view, each mapped to a snake_case JSON key by @Json. Every field
 * is nullable. Only fullPrice and badges default to null, so Kotlin callers must pass all the
 * others explicitly, even when the value is null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

/**
 * skuGroupId and sellerId are Long while the other ids are Int, so values given to those fields
 * must fit those widths.
 */
data class ProductViewProperties(
        @Json(name = "product_id") val productId: Int?,
        @Json(name = "sku_group_id") val skuGroupId: Long?,
        @Json(name = "available_sku_ids") val availableSkuIds: List<Int>?,
        @Json(name = "sku_ids") val skuIds: List<Int>?,
        @Json(name = "quantity_in_stock") val quantityInStock: Int?,
        @Json(name = "seller_rates_number") val sellerRatesNumber: Int?,
        @Json(name = "orders_number") val ordersNumber: Int?,
        @Json(name = "seller_id") val sellerId: Long?,
        @Json(name = "seller_rating") val sellerRating: Double?,
        @Json(name = "product_rating") val productRating: Double?,
        @Json(name = "category_id") val categoryId: Int?,
        @Json(name = "sell_price") val sellPrice: Int?,
        @Json(name = "is_favorite") val isFavorite: Boolean?,
        @Json(name = "full_price") val fullPrice: Int? = null,
        @Json(name = "badges") val badges: List<Int>? = null
)
