/*
 * Holds a nullable email and phone, each paired with a required Boolean verified flag, under
 * matching JSON keys.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VerificationResponse(
  @Json(name = "email")
  val email: String?,
  @Json(name = "emailVerified")
  val emailVerified: Boolean,
  @Json(name = "phone")
  val phone: String?,
  @Json(name = "phoneVerified")
  val phoneVerified: Boolean,
)
