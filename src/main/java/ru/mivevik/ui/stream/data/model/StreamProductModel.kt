package ru.mivevik.ui.stream.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Модель продукта из стрима
 */
@JsonClass(generateAdapter = true)
class StreamProductModel(
    @Json(name = "skuId") val skuId: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "amount") val amount: Int
)
