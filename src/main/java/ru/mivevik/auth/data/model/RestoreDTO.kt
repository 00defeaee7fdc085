/*
 * Request body holding a single required login string.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestoreDTO(@Json(name = "login") val login: String)
