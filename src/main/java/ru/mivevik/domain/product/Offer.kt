/*
 * Offer data mapped to and from JSON by Moshi and made Parcelable; time is required and non-null,
 * while the three strings may be null or missing.
 */
package ru.mivevik.domain.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Offer(
	@Json(name = "time") val time: Long,
	@Json(name = "imageUrl") val imageUrl: String?,
	@Json(name = "textColor") val textColor: String?,
	@Json(name = "icon") val icon: String?
) : Parcelable
