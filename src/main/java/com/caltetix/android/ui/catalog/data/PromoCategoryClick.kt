/*
 * Pairs a promo category id with an optional position, under snake_case JSON keys.
 */
package com.caltetix.android.ui.catalog.data

import com.squareup.moshi.Json

data class PromoCategoryClick(
    @Json(name = "promo_category_id") val promoCategoryId: Long,
    @Json(name = "position") val position: Int?,
)
