package uz.uzum.feature.lanronex.impl.data.model

import nn.Json
import nn.JsonClass

/**
 * When "requestType" is absent, it falls back to params.requestType.
 */
@JsonClass(generateAdapter = true)
data class LanronexTypedResponse<T : LanronexResponse>(
    @Json(name = "params") val params: T,
    @Json(name = "requestType") val requestType: String = params.requestType
)
