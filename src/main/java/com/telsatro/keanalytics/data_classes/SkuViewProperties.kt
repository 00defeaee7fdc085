/*
 * Describes a viewed SKU with product, SKU, group and category IDs and prices; every field is
 * nullable, but only full_price has a default.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkuViewProperties(
    @Json(name = "product_id") val productId: Int?,
    @Json(name = "sku_id") val skuId: Int?,
    @Json(name = "sku_group_id") val skuGroupId: Long?,
    @Json(name = "category_id") val categoryId: Long?,
    @Json(name = "sell_price") val sellPrice: Int?,
    @Json(name = "full_price") val fullPrice: Int? = null
)
