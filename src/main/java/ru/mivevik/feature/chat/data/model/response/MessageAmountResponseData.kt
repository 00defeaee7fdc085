/*
 * Moshi model for the inner object; its required "count" field is an integer.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageAmountResponseData(
    @Json(name = "count") val count: Int
)
