/*
 * Response telling whether a phone number is already used.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPhoneResponse(
    @Json(name = "used")
    val used: Boolean
)
