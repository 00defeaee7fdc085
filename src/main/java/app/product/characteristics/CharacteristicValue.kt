/*
 * Holds one value of a product characteristic and writes it to and reads it from a Parcel field by
 * field, delegating its type to CharacteristicType's own parceling.
 */
package app.product.characteristics

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class CharacteristicValue(val title: String,
                               val value: String,
                               val id: Int,
                               val type: CharacteristicType,
                               val photoUrl: String?,
                               val characteristicGroupId: Int) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(value)
            writeInt(id)
            type.writeToParcel(this, flags)
            writeString(photoUrl)
            writeInt(characteristicGroupId)
        }
    }

    companion object CREATOR : Parcelable.Creator<CharacteristicValue> {
        /**
         * Fields must be read in exactly the order writeToParcel writes them: title, value, id,
         * type name, photoUrl, group id. Reordering either side corrupts every later field.
         */
        override fun createFromParcel(parcel: Parcel): CharacteristicValue = parcel.run {
            // photoUrl is the only string read without !!, since it may be null.
            CharacteristicValue(readString()!!,
                readString()!!,
                readInt(),
                CharacteristicType.CREATOR.createFromParcel(parcel),
                readString(),
                readInt())
        }

        override fun newArray(size: Int): Array<CharacteristicValue?> = arrayOfNulls(size)
    }
}
