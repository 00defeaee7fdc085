/*
 * Holds one seller contact as a type string and its value, both required; Seller keeps a list of
 * these.
 */
package ru.mivevik.api.model.seller

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
@Parcelize
data class SellerContact(
    @Json(name = "type")
    val type: String,
    @Json(name = "value")
    val value: String
) : Parcelable
