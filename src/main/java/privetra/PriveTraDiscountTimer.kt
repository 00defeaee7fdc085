/*
 * Carries a discount timer's end time as a Long, plus a text color and a text, and writes them to
 * and reads them from a Parcel in the order endDate, textColor, text.
 */
package privetra

import android.os.Parcel
import android.os.Parcelable

data class PriveTraDiscountTimer(
    val endDate: Long,
    val textColor: String,
    val text: String,
) : Parcelable {
    /**
     * Takes textColor before endDate, the reverse of the primary constructor, and sets text to an
     * empty string.
     */
    constructor(textColor: String, endDate: Long) : this(endDate, textColor, "")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(endDate)
        dest.writeString(textColor)
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PriveTraDiscountTimer> {
        override fun createFromParcel(parcel: Parcel): PriveTraDiscountTimer {
            return PriveTraDiscountTimer(
                endDate = parcel.readLong(),
                textColor = parcel.readString()!!,
                text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PriveTraDiscountTimer?> {
            return arrayOfNulls(size)
        }
    }
}
