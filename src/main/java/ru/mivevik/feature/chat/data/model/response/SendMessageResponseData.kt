/*
 * Holds an "identifier" string plus a "msgIds" string list; it is not a data class, so equality is
 * identity.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendMessageResponseData(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "msgIds") val msgIds: List<String>
)
