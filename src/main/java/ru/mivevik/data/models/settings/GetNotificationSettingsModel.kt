/*
 * Holds one notification setting read from JSON. The keys value and groupId fill switchOptionName
 * and designBlockNumber. No field is nullable, so GetNotificationSettingsModelJsonAdapter requires
 * every key and rejects nulls.
 */
package ru.mivevik.data.models.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import policies.AnalyticsSource
import policies.RetentionPolicy2

@JsonClass(generateAdapter = true)
data class GetNotificationSettingsModel(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "frequency") val frequency: RetentionPolicy2,
    @Json(name = "value") val switchOptionName: String,
    @Json(name = "groupId") val designBlockNumber: Int,
    @Json(name = "options") val options: List<RetentionPolicy2>,
    @Json(name = "sender") val sender: AnalyticsSource,
)
