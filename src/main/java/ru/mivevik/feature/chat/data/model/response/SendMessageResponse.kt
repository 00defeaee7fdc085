/*
 * Moshi model for a JSON object whose required "data" field holds a SendMessageResponseData.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageResponse(
    @Json(name = "data") val data: SendMessageResponseData
)
