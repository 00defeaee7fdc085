/*
 * Parcelable pair of int bounds, written as start then end and rebuilt by the static CREATOR.
 */
package search

import android.os.Parcel
import android.os.Parcelable

public class Range(public val start: Int, public val end: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeInt(end)
    }

    class RangeCreator : Parcelable.Creator<Range> {
        override fun newArray(size: Int): Array<Range?> = arrayOfNulls(size)

        /**
         * Kotlin evaluates arguments left to right, so the first readInt becomes start, matching
         * the write order.
         */
        override fun createFromParcel(parcel: Parcel): Range = Range(parcel.readInt(), parcel.readInt())
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Range> = RangeCreator()
    }
}
