/*
 * The top-level courier delivery reply, which is a list of dated offers under the JSON key offers.
 */
package ru.mivevik.feature.delivery.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourierDeliveryResponse(
    @Json(name = "offers")
    val offers: List<CourierDeliveryItem>,
)
