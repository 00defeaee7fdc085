package uz.uzum.feature.select.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi model of the address response, which wraps an optional Payload.
 */
@JsonClass(generateAdapter = true)
data class SelectAddressResponse(
    @Json(name = "payload")
    val payload: Payload?
)
