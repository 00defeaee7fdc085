/*
 * Holds the two required fields of a token check reply, exp and accountId.
 */
package ru.mivevik.feature.user.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckTokenResponse(@Json(name = "exp") val exp: Int, @Json(name = "accountId") val accountId: Long)
