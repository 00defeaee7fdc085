/*
 * Request body holding one required phone string.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneDTO(
    @Json(name = "phone")
    val phone: String
)
