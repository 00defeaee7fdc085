/*
 * Envelope of a required "status" string and a required CreateChatData under "data".
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChatResponse(
  @Json(name = "status") val status: String,
  @Json(name = "data") val data: CreateChatData
)
