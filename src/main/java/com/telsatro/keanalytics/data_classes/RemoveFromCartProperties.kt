/*
 * Holds a required page type, product and SKU ids, prices and quantity under snake_case JSON keys.
 * As a plain class it has no value-based equals or copy.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

class RemoveFromCartProperties(
        @Json(name = "page_type") val pageType: String,
        @Json(name = "product_id") val productId: Int,
        @Json(name = "sku_id") val skuId: Int,
        @Json(name = "sell_price") val sellPrice: Int,
        @Json(name = "full_price") val fullPrice: Int,
        @Json(name = "quantity") val quantity: Int
)
