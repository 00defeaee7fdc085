package com.caltetix.android.ui.cities.data.model

import nn.p_2
import nn.r_2

/**
 * Only latitude and longitude may be missing or null. Every other field, including region and
 * deliveryPoints, is required by the adapter.
 */
@r_2(generateAdapter = true)
data class CityItem(
    @p_2(name = "id") val id: Int,
    @p_2(name = "name") val name: String,
    @p_2(name = "region") val region: Region,
    @p_2(name = "deliveryPrice") val deliveryPrice: Double,
    @p_2(name = "latitude") val latitude: Double?,
    @p_2(name = "longitude") val longitude: Double?,
    // Список пунктов выдачи (ПВЗ) в этом городе
    @p_2(name = "deliveryPoints") val deliveryPoints: List<DeliveryPoint>,
) {

    /** Вложенный пункт выдачи заказа (ПВЗ) */
    @r_2(generateAdapter = true)
    data class DeliveryPoint(
        @p_2(name = "id") val id: Long,
    )

    /** Вложенный объект region */
    @r_2(generateAdapter = true)
    data class Region(
        @p_2(name = "id") val id: Int,
        @p_2(name = "name") val name: String,
        @p_2(name = "code") val code: String,
    )
}
