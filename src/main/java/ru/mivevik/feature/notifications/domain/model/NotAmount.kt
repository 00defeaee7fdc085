/*
 * Holds one nullable amount text read from the JSON key amount.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotAmount(
    @Json(name = "amount")
    val amount: String?
)
