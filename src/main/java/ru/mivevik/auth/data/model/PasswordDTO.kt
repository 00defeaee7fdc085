/*
 * Carries a numeric code, a login and a password, all three required.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordDTO(
    @Json(name = "code")
    val code: Int,
    @Json(name = "login")
    val login: String,
    @Json(name = "password")
    val password: String
)
