/*
 * Describes one promotion whose fields are all nullable; promotionUrl travels under the JSON key
 * bannerUrl.
 */
package ru.mivevik.feature.payment.result.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Promotions(
    @Json(name = "title")
    val title: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "bannerUrl")
    val promotionUrl: String?,
)
