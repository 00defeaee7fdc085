/*
 * Product properties with integer prices; fullPrice is optional and the others are required.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class FavoriteProperties(
    @Json(name = "page_type")
    val pageType: String,
    @Json(name = "product_id")
    val productId: Int,
    @Json(name = "sell_price")
    val sellPrice: Int,
    @Json(name = "full_price")
    val fullPrice: Int?
)
