/*
 * Holds one server error entry; each of its three JSON string fields may be missing or null.
 */
package ru.mivevik.data.interceptor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(@Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "detailMessage") val detailMessage: String?)
