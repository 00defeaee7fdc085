/*
 * Holds a seller's reply: a numeric id, a date as a Long, whether it was edited, text content, a
 * shop name and a list of ProductPhoto. All fields are non-null and none has a default.
 */
package ru.mivevik.api.model.seller

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.api.model.ProductPhoto

@JsonClass(
    generateAdapter = true
)
@Parcelize
data class SellerReply(
    @Json(name = "id")
    val id: Int,
    @Json(name = "date")
    val date: Long,
    @Json(name = "edited")
    val edited: Boolean,
    @Json(name = "content")
    val content: String,
    @Json(name = "shop")
    val shop: String,
    @Json(name = "photos")
    val photos: List<ProductPhoto>
) : Parcelable
