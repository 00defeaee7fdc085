/*
 * Holds the navigation bar entry from JSON. The entry and all four of its fields may be null,
 * including the "hasMarker" flag exposed as hasBadge.
 */
package uz.uzum.feature.dratanex.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavBarEntryPointModel(
    @Json(name = "navigationBarEntry")
    val entry: NavBarEntry?,
) {
    @JsonClass(generateAdapter = true)
    data class NavBarEntry(
        @Json(name = "title")
        val title: String?,
        @Json(name = "iconLink")
        val iconLink: String?,
        @Json(name = "deepLink")
        val deepLink: String?,
        @Json(name = "hasMarker")
        val hasBadge: Boolean?,
    )
}
