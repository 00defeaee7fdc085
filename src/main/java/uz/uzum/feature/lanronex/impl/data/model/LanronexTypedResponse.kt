/*
 * Wraps a payload with its tag, which defaults to the payload's own requestType when the JSON
 * omits it.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanronexTypedResponse<T : LanronexResponse>(
    @Json(name = "params") val params: T,
    @Json(name = "requestType") val requestType: String = params.requestType
)
