/*
 * Holds one promotional element decoded from JSON by the adapter in this package, where url is the
 * only field allowed to be absent or null.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoElements(
    @Json(name = "ordering") val ordering: Int,
    @Json(name = "type") val type: String,
    @Json(name = "url") val url: String?,
    @Json(name = "text") val text: String,
    @Json(name = "title") val title: String,
    @Json(name = "code") val code: String,
    @Json(name = "description") val description: String,
    @Json(name = "textButton") val textButton: String,
    @Json(name = "shareableText") val shareableText: String
)
