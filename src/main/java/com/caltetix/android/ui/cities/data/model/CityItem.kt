/*
 * City with its region, delivery price, optional coordinates and delivery points. Region and
 * DeliveryPoint are nested JSON classes that CityItemJsonAdapter handles through separate adapter
 * fields.
 */
package com.caltetix.android.ui.cities.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only latitude and longitude may be null. Every other property is required, so a missing or null
 * value makes CityItemJsonAdapter throw.
 */
@JsonClass(generateAdapter = true)
data class CityItem(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "region") val region: Region,
    @Json(name = "deliveryPrice") val deliveryPrice: Double,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    // Список пунктов выдачи (ПВЗ) в этом городе
    @Json(name = "deliveryPoints") val deliveryPoints: List<DeliveryPoint>,
) {

    /** Вложенный пункт выдачи заказа (ПВЗ) */
    @JsonClass(generateAdapter = true)
    data class DeliveryPoint(
        @Json(name = "id") val id: Long,
    )

    /** Вложенный объект region */
    @JsonClass(generateAdapter = true)
    data class Region(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String,
        @Json(name = "code") val code: String,
    )
}
