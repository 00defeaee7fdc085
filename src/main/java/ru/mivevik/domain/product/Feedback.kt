/*
 * Holds one feedback entry mapped to and from JSON by Moshi and made Parcelable; nullable fields
 * may be null or absent, while the rest must appear with non-null values, as FeedbackJsonAdapter
 * enforces.
 */
package ru.mivevik.domain.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.mivevik.api.model.ProductPhoto
import ru.mivevik.api.model.seller.SellerReply

@JsonClass(generateAdapter = true)
@Parcelize
data class Feedback(
	@Json(name = "id") val id: Int,
	@Json(name = "date") val date: Long,
	@Json(name = "edited") val edited: Boolean,
	@Json(name = "customer") val customer: String?,
	@Json(name = "content") val content: String?,
	@Json(name = "isAnonymous") val isAnonymous: Boolean,
	@Json(name = "photos") val photos: List<ProductPhoto>,
	@Json(name = "rating") val rating: Double,
	@Json(name = "reply") val reply: SellerReply?,
	@Json(name = "status") val status: String?
) : Parcelable
