/*
 * Describes one product impression for analytics, serialized by Moshi under snake_case keys.
 * Product id, sell price, list type, blur flag and position are required. Every other field
 * defaults to null, so callers set only what they know.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class ProductImpressionProperties(
    @Json(name = "page_type")
    val pageType: String? = null,
    @Json(name = "product_id")
    val productId: Int,
    @Json(name = "sku_group_id")
    val skuGroupId: Long? = null,
    @Json(name = "sell_price")
    val sellPrice: Int,
    @Json(name = "product_list_type")
    val productListType: String,
    @Json(name = "is_blurred")
    val isBlurred: Boolean,
    @Json(name = "position")
    val position: Int,
    @Json(name = "sku_id")
    val skuId: Int? = null,
    @Json(name = "product_rating")
    val productRating: Double? = null,
    @Json(name = "product_rates_number")
    val productRatesNumber: Int? = null,
    @Json(name = "full_price")
    val fullPrice: Int? = null,
    @Json(name = "is_favorite")
    val isFavorite: Boolean? = null,
    @Json(name = "plid")
    val plid: Long? = null,

    @Json(name = "rid")
    val rid: String? = null,
    @Json(name = "query")
    val query: String? = null,

    @Json(name = "badges")
    val badges: List<Int>? = null,
    @Json(name = "category_id")
    val categoryId: Long? = null,

    @Json(name = "is_scroll") val isScroll: String? = null,
    @Json(name = "widget_name") val widgetName: String? = null
)
