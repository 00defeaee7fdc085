/*
 * Moshi response envelope: decoding fails unless "payload" is present and non-null, while "error"
 * may be absent or null.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopResponse(
    @Json(name = "payload") val payload: ShopResponsePayload,
    @Json(name = "error") val error: String?
)
