/*
 * Holds the token check reply: an Int exp and a Long accountId, both required.
 */
package ru.mivevik.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckTokenResponse(
    @Json(name = "exp") val exp: Int,
    @Json(name = "accountId") val accountId: Long
)
