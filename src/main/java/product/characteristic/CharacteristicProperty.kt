/*
 * Parcelable pair of a title and its string values, written and read back by hand in the same
 * field order.
 */
package product.characteristic

import android.os.Parcel
import android.os.Parcelable

data class CharacteristicProperty(
    val title: String,
    val values: List<String>
): Parcelable {
    class CharacteristicPropertyCreator: Parcelable.Creator<CharacteristicProperty> {
        /**
         * Reads title, then values, in the order writeToParcel writes them; a null from either
         * read throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): CharacteristicProperty = CharacteristicProperty(
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<CharacteristicProperty?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeString(title)
        writeStringList(values)
    }

    companion object{
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = CharacteristicPropertyCreator()
    }

}
