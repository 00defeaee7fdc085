/*
 * Identifies one chosen value of one characteristic by a pair of indices, and can be carried both
 * as JSON and through an Android Parcel. writeToParcel writes the two ints and CREATOR reads them
 * back in the same order.
 */
package ru.mivevik.domain.product

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkuCharacteristic(
    @Json(name = "charIndex") val charIndex: Int,
    @Json(name = "valueIndex") val valueIndex: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkuCharacteristic> {
            override fun createFromParcel(parcel: Parcel): SkuCharacteristic {
                // Arguments are read in the order writeToParcel wrote them, charIndex first;
                // swapping either side would silently swap the two indices.
                return SkuCharacteristic(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<out SkuCharacteristic?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(charIndex)
        out.writeInt(valueIndex)
    }
}
