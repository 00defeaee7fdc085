package cz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of a back-in-stock subscription: one SKU and the e-mail to notify.
 */
@JsonClass(generateAdapter = false)
data class SubscriptionRequest(
    @Json(name = "skuId") val skuId: Int,
    @Json(name = "reactionMail") val reactionMail: String,
)
