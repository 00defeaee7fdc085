/*
 * Four fields under snake_case JSON names; only account_id may be null or missing, and the other
 * three are required when parsing.
 */
package ru.mivevik.feature.remote.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ExposureRequest(
    @Json(name = "experiment_id")
    val experimentId: String,
    @Json(name = "variant_id")
    val variantId: String,
    @Json(name = "account_id")
    val accountId: String?,
    @Json(name = "exposed_at")
    val exposedAt: Date,
)
