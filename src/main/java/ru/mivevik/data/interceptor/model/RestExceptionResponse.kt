/*
 * Models a server error body: a main error under the JSON key baseError plus a list of further
 * errors.
 */
package ru.mivevik.data.interceptor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestExceptionResponse(
    @Json(name = "baseError") val error: ErrorResponse?,
    @Json(name = "errors") val errors: List<ErrorResponse>?
)
