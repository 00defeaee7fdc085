/*
 * Pairs a characteristic title with its list of values and makes the pair Parcelable, writing the
 * title, then the list, with Parcel's built-in string-list methods.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

data class CartCharacteristic(val title: String, val values: List<String>) : Parcelable {

    companion object CartCharacteristicCreator: Parcelable.Creator<CartCharacteristic> {

        @JvmField
        val CREATOR = CartCharacteristicCreator
        override fun newArray(size: Int): Array<CartCharacteristic?> {
            return arrayOfNulls(size)
        }

        /**
         * createStringArrayList returns null only when a null list was written, which
         * writeStringList can't produce here because values is non-null.
         */
        override fun createFromParcel(source: Parcel): CartCharacteristic {
            return CartCharacteristic(
                source.readString()!!,
                source.createStringArrayList()!!
            )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(values)
    }

    override fun toString(): String {
        return "CartNewCharacteristic(title=$title, values=$values)"
    }

}
