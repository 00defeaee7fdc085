package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model of a coordinate pair in which both values are required, non-null doubles.
 */
@JsonClass(generateAdapter = true)
class SelectAddressByLatLngRequestBody(
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "latitude")
    val latitude: Double
)
