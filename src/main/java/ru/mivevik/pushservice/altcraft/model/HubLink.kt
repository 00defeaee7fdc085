package ru.mivevik.pushservice.altcraft.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Класс ссылок подтверждения доставки уведомлений
 *
 * @property open Ссылка подтверждения открытия
 * @property ack Ссылка подтверждения доставки
 */
@JsonClass(generateAdapter = true)
data class HubLink(
    @Json(name = "open") val open: String? = null,
    @Json(name = "ack") val ack: String? = null,
)
