/*
 * Cart request body: a SKU id, an amount and a characteristics list, all required.
 */
package ru.mivevik.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkuCartRequest(
    @Json(name = "skuId") val skuId: Int,
    @Json(name = "amount") val amount: Int,
    @Json(name = "characteristicsList") val characteristicsList: List<SeltaToValues>,
)
