/*
 * Moshi model of a city, where either field may be null or absent in the JSON.
 */
package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class City(
    @Json(name = "cityId")
    val cityId: Int?,
    @Json(name = "title")
    val title: String?
)
