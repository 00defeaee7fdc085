/*
 * Holds one seller as parsed from the API, passed between Android components as a Parcelable;
 * SellerJsonAdapter reads and writes it.
 */
package ru.mivevik.api.model.seller

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Six parameters have defaults, and these apply only when the key is absent from the JSON, so an
 * explicit null still yields null. id and title have no default and must always be present.
 */
@JsonClass(
    generateAdapter = true
)
@Parcelize
data class Seller(
    @Json(name = "id")
    val id: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "link")
    val link: String?,
    @Json(name = "banner")
    val banner: String?,
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "registrationDate")
    val registrationDate: Long? = 0,
    @Json(name = "rating")
    val rating: Double? = 0.0,
    @Json(name = "reviews")
    val reviews: Int? = 0,
    @Json(name = "orders")
    val orders: Int? = 0,
    @Json(name = "official")
    val official: Boolean?,
    @Json(name = "contacts")
    val contacts: List<SellerContact>?,
    @Json(name = "sellerAccountId")
    val sellerAccountId: Long? = 0,
) : Parcelable
