package ru.mivevik.order.checks.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Чек заказа
 * @param title Заголовок
 * @param creationDate Дата создания чека
 * @param url Ссылка на чек
 */
@JsonClass(generateAdapter = true)
data class OrderCheckResponse(
    @Json(name = "type") val title: String,
    @Json(name = "fiscalDate") val creationDate: List<Int>,
    @Json(name = "qrCodeUrl") val url: String
)
