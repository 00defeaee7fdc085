/*
 * Request body for changing one setting's frequency; id goes out under the JSON key settingsId.
 */
package ru.mivevik.data.models.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import policies.RetentionPolicy2

@JsonClass(generateAdapter = true)
class UpdateNotificationSettingModel(
    @Json(name = "settingsId") val id: Int,
    @Json(name = "frequency") val frequency: RetentionPolicy2
)
