package ru.mivevik.feature.order.data.model

import nn.Json
import nn.JsonClass

/** An order named by its id only, as payment and order requests send it. */
@JsonClass(generateAdapter = true)
data class OrderDTO(
    @Json(name = "orderId") val orderId: Long,
)
