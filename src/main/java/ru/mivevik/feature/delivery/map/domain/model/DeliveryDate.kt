/*
 * Delivery date with an optional expected time window, readable from JSON and passable between
 * Android components as a Parcelable.
 */
package ru.mivevik.feature.delivery.map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryDate(
    @Json(name = "date")
    val dateInMs: Long,
    @Json(name = "expectedTimeFrom")
    val expectedTimeFrom: String?,
    @Json(name = "expectedTimeTo")
    val expectedTimeTo: String?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The write order of long, string, string must match the read order in createFromParcel.
        // DeliveryPoint also writes this object inline into its own parcel.
        out.writeLong(dateInMs)
        out.writeString(expectedTimeFrom)
        out.writeString(expectedTimeTo)
    }
    class DeliveryDateCreator : Parcelable.Creator<DeliveryDate> {
        override fun createFromParcel(parcel: Parcel): DeliveryDate =
            DeliveryDate(
                dateInMs = parcel.readLong(),
                expectedTimeFrom = parcel.readString(),
                expectedTimeTo = parcel.readString()
            )
        override fun newArray(size: Int): Array<DeliveryDate?> =arrayOfNulls(size)
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryDate> =DeliveryDateCreator()
    }

}
