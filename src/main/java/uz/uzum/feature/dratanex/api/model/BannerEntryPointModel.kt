/*
 * Holds the banner entry read from JSON. The entry may be null, but if it exists its image and
 * deep link are both required.
 */
package uz.uzum.feature.dratanex.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerEntryPointModel(
    @Json(name = "bannerEntry")
    val entry: BannerEntry?,
) {
    @JsonClass(generateAdapter = true)
    data class BannerEntry(
        @Json(name = "image")
        val image: String,
        @Json(name = "deepLink")
        val deepLink: String,
    )
}
