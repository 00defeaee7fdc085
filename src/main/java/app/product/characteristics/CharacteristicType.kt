/*
 * Enumerates how a characteristic value is shown, and lets the enum travel in a Parcel by its
 * name.
 */
package app.product.characteristics

import android.os.Parcel
import android.os.Parcelable

enum class CharacteristicType : Parcelable {
    COLOR, IMAGE, TEXT;

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<CharacteristicType> {
        override fun createFromParcel(parcel: Parcel): CharacteristicType {
            // Reads back the name written by writeToParcel; valueOf throws on an unknown name and
            // !! throws on null.
            val type = parcel.readString()!!
            return valueOf(type)
        }

        override fun newArray(size: Int): Array<CharacteristicType?> = arrayOfNulls(size)
    }
}
