/*
 * Request body pairing a city id with a list of SKUs, sent under the JSON keys cityId and skus.
 */
package ru.mivevik.feature.delivery.map.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.delivery.map.domain.model.Sku

@JsonClass(generateAdapter = true)
class GetPostamatsRequest(
    @Json(name = "cityId")
    val cityId: Int,
    @Json(name  = "skus")
    val skuList: List<Sku>
)
