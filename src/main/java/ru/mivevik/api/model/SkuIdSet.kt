/*
 * Wraps the list of cart item requests that is serialized under the JSON key cartItems.
 */
package ru.mivevik.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkuIdSet(
    @Json(
        name = "cartItems"
    ) val cartItems: List<SkuCartRequest>
)
