/*
 * Wraps a UserCity under the JSON key payload, exposed here as city.
 */
package ru.mivevik.feature.splash.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCityResponse(
    @param:Json(name = "payload")
    val city: UserCity,
)
