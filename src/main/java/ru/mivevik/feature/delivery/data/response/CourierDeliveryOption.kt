/*
 * One courier time slot with an id, start and end times as strings, and a price.
 */
package ru.mivevik.feature.delivery.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CourierDeliveryOption(
    @Json(name = "id")
    val id: String,
    @Json(name = "from")
    val timeFrom: String,
    @Json(name = "to")
    val timeTo: String,
    @Json(name = "price")
    val price: Double,
) : Parcelable {

    /**
     * Computed on each read, so with timeFrom 10:00 and timeTo 12:00 it returns 10:00-12:00.
     */
    val timeRange: String
        get() = "$timeFrom-$timeTo"
}
