/*
 * Sign-up request body in which email and phoneNumber may be null, while name, password and
 * platform are required strings.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpBody(
	@Json(name = "email") val email: String?,
	@Json(name = "name") val name: String,
	@Json(name = "password") val password: String,
	@Json(name = "phoneNumber") val phoneNumber: String?,
	@Json(name = "platform") val platform: String
)
