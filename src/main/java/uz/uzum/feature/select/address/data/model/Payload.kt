/*
 * Moshi model of an address lookup result: coordinates, an address text, a delivery-zone flag and
 * structured parts, all optional.
 */
package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payload(
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "inDeliveryZone")
    val inDeliveryZone: Boolean?,
    @Json(name = "structuredInfo")
    val structuredInfo: StructuredInfo?
)
