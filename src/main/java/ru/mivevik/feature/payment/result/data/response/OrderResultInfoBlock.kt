/*
 * Describes one order-result block as a required title and content text, both non-null.
 */
package ru.mivevik.feature.payment.result.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResultInfoBlock(
    @Json(name = "title")
    val title: String,
    @Json(name = "content")
    val content: String,
)
