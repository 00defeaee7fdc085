package ru.mivevik.feature.order.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An order named by its id only, as payment and order requests send it. */
@JsonClass(generateAdapter = true)
data class OrderDTO(
    @Json(name = "orderId") val orderId: Long,
)
