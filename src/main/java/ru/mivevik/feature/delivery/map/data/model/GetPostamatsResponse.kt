/*
 * Response body holding the postamats array, which is decoded into DeliveryPoint items.
 */
package ru.mivevik.feature.delivery.map.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint

@JsonClass(generateAdapter = true)
class GetPostamatsResponse(
    @Json(name = "postamats")
    val postamats: List<DeliveryPoint>
)
