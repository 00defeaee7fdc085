/*
 * Two minimum free-delivery prices keyed pvzDeliveryMinPrice and courierDeliveryMinPrice. It is a
 * plain class, so equality is by identity.
 */
package ru.mivevik.feature.delivery.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MinFreeDeliveryPriceResponse(
    @Json(name = "pvzDeliveryMinPrice")
    val pickPointDeliveryMinPriceInPenny: Double,
    @Json(name = "courierDeliveryMinPrice")
    val courierDeliveryMinPriceInPenny: Double,
)
