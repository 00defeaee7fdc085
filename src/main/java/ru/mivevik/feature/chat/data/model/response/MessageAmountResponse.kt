/*
 * Moshi model for a JSON object whose "data" field holds a count.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageAmountResponse(
    @Json(name = "data") val data: MessageAmountResponseData
)
