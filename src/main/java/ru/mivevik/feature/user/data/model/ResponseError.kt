/*
 * Carries an optional error message that defaults to null when absent.
 */
package ru.mivevik.feature.user.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseError(@Json(name = "error") val error: String? = null)
