/*
 * Value type carrying one Int, serialized under the JSON key code.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VerificationDTO(
  @Json(name = "code")
  val code: Int,
)
