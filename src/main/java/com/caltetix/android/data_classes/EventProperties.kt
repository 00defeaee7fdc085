/*
 * Event property object holding one product id, mapped to the JSON key product_id.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.Json

data class EventProperties (
    @Json(name="product_id")
    val productId: Int
)
