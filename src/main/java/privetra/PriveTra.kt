/*
 * Holds a badge's id, its text and three color strings, and flattens them to an Android Parcel and
 * back. writeToParcel and the CREATOR's createFromParcel must handle the five fields in the same
 * order, because a Parcel is read by position.
 */
package privetra

import android.os.Parcel
import android.os.Parcelable

data class PriveTra(
    val id: Int,
    val text: String,
    val textColor: String,
    val backgroundColor: String,
    val arrowColor: String,
) : Parcelable {

    /**
     * The four-argument form fills arrowColor with a fixed default.
     */
    constructor(
        id: Int,
        text: String,
        textColor: String,
        backgroundColor: String
    ) : this(id, text, textColor, backgroundColor, "#3F3E01")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(arrowColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriveTra> {
        override fun createFromParcel(parcel: Parcel): PriveTra {
            return parcel.run {
                // Each readString is asserted non-null, so a parcel that holds a null string here
                // throws.
                PriveTra(
                    id = readInt(),
                    text = readString()!!,
                    textColor = readString()!!,
                    backgroundColor = readString()!!,
                    arrowColor = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<PriveTra?> {
            return arrayOfNulls(size)
        }
    }
}
