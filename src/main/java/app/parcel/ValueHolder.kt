/*
 * Wraps a nullable Long so it can cross a Parcel. writeToParcel writes a 0 int for null, and
 * ValueHolderCreator reads an int, returning a null value on 0 and otherwise reading a Long.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.g_2

class ValueHolder(val value: Long?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueHolder> = ValueHolderCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (value == null) {
            out.writeInt(0)
        } else {
            g_2.g(out, 1, value)
        }
    }

    class ValueHolderCreator : Parcelable.Creator<ValueHolder> {
        /**
         * Any nonzero flag counts as present.
         */
        override fun createFromParcel(parcel: Parcel): ValueHolder = ValueHolder(if (parcel.readInt() == 0) null else parcel.readLong())

        override fun newArray(size: Int): Array<ValueHolder?> = arrayOfNulls(size)

    }
}
