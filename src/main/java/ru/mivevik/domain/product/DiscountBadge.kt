/*
 * Badge data mapped to and from JSON by a generated Moshi adapter and made Parcelable; only text
 * must be present and non-null.
 */
package ru.mivevik.domain.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DiscountBadge(
	@Json(name = "badgeId") val badgeId: Int?,
	@Json(name = "text") val text: String,
	@Json(name = "textColor") val textColor: String?,
	@Json(name = "backgroundColor") val backgroundColor: String?
) : Parcelable
