/*
 * Describes one titled characteristic value with a numeric id, and can be read from JSON or passed
 * through an Android Parcel. The Parcel form holds title, value and id, written and read in that
 * order.
 */
package ru.mivevik.domain.product

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The default of 0 for id lets callers that build this in code leave it out.
 */
@JsonClass(generateAdapter = true)
data class SkuGroupCharacteristicsValue (
   @Json(name = "title") val title: String,
   @Json(name = "value") val value: String,
   @Json(name = "id") val id: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkuGroupCharacteristicsValue> {
            override fun createFromParcel(parcel: Parcel): SkuGroupCharacteristicsValue {
                // The !! calls rely on writeToParcel always writing the non-null title and value,
                // so each readString here gets back a string.
                return SkuGroupCharacteristicsValue(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<out SkuGroupCharacteristicsValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order of writes must match the reads in createFromParcel.
        out.writeString(title)
        out.writeString(value)
        out.writeInt(id)
    }
}
