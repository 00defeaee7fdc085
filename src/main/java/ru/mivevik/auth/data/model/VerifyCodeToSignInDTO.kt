/*
 * Holds an Int code and a phone string; it is not a data class, so equality is by reference.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class VerifyCodeToSignInDTO(
  @Json(name = "code")
  val code: Int,
  @Json(name = "phone")
  val phone: String,
)
