/*
 * Carries a required integer code and an optional login.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeDTO(
    @Json(name = "code")
    val code: Int,
    @Json(name = "login")
    val login: String?
)
