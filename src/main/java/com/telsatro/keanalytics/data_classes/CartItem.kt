/*
 * Holds one cart line for Moshi JSON; each property maps to a snake_case key and defaults to null,
 * so any key may be absent.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class CartItem (

    @Json(name = "product_title")
    val productTitle: String? = null,

    @Json(name = "product_id")
    val productId: Int? = null,

    @Json(name = "sku_id")
    val skuId: Int? = null,

    @Json(name = "sell_price")
    val sellPrice: Int? = null,

    @Json(name = "full_price")
    val fullPrice: Int? = null,

    @Json(name = "quantity")
    val quantity: Int? = null

)
