/*
 * Holds the auth response body: id, hasPassword and authCardCheckRefused are required, while every
 * other profile field may be null or absent in the JSON.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UzumIdAuthResponse(
    @Json(name = "id") val id: String,
    @Json(name = "hasPassword") val hasPassword: Boolean,
    @Json(name = "verified") val verified: Boolean?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "locale") val locale: String?,
    @Json(name = "citizenship") val citizenship: String?,
    @Json(name = "pinfl") val pinfl: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "authCardCheckRefused") val authCardCheckRefused: Boolean
)
