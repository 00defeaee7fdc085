/*
 * Banner analytics properties under snake_case JSON keys; every field is optional and defaults to
 * null, so BannerProperties() is valid.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class BannerProperties(
    @Json(name = "banner_id")
    val bannerId: Long? = null,
    @Json(name = "category_id")
    val categoryId: Long? = null,
    @Json(name = "banner_url")
    val bannerUrl: String? = null
)
