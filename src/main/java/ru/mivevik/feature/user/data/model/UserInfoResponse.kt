/*
 * Wraps a user info reply in which both the error text and the payload may be null.
 */
package ru.mivevik.feature.user.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.mivevik.data.models.order.UserInfoResponsePayload

@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    @Json(name = "error") val error: String?,
    @Json(name = "payload") val payload: UserInfoResponsePayload?,
)
