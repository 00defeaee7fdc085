/*
 * Holds one date and its courier options, mapped from the JSON keys date and options, and passable
 * as a Parcelable.
 */
package ru.mivevik.feature.delivery.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CourierDeliveryItem(
    @Json(name = "date")
    val date: Long,
    @Json(name = "options")
    val deliveryOptions: List<CourierDeliveryOption>,
) : Parcelable
