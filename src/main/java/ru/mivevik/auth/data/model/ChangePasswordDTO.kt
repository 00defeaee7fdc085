/*
 * Request body holding the new and old password strings, both required.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordDTO(
    @Json(name = "newPassword")
    val newPassword: String,
    @Json(name = "oldPassword")
    val oldPassword: String
)
