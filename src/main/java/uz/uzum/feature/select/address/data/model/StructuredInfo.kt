/*
 * Moshi model of an address split into parts; city is a nested object, and all four fields are
 * optional.
 */
package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StructuredInfo(
    @Json(name = "country")
    val country: String?,
    @Json(name = "city")
    val city: City?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "house")
    val house: String?
)
