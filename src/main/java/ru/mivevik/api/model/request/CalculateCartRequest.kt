/*
 * Describes the cart-calculation request body: two lists of SKU and amount pairs, which Moshi
 * serializes under the JSON names given.
 */
package ru.mivevik.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculateCartRequest(
    @Json(name = "selectedItems")
    val selectedItems: List<Items>,
    @Json(name = "deselectedItems")
    val deselectedItems: List<Items>
) {
    @JsonClass(generateAdapter = true)
    data class Items(
        @Json(name = "skuId")
        val skuId: Int,
        @Json(name = "amount")
        val amount: Int
    )
}
