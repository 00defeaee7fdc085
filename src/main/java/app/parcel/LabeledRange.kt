/*
 * Sends an optional start, end and label through an Android Parcel. The creator must read fields
 * in exactly the order writeToParcel writes them, so the two methods have to change together.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.g_2

class LabeledRange(val start: Long?, val end: Long?, val label: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledRange> = LabeledRangeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The label goes first even though it is the last constructor parameter, and
        // createFromParcel reads it first to match.
        out.writeString(label)
        if (start == null) {
            out.writeInt(0)
        } else {
            g_2.g(out, 1, start)
        }
        if (end == null) {
            out.writeInt(0)
        } else {
            g_2.g(out, 1, end)
        }
    }

    class LabeledRangeCreator : Parcelable.Creator<LabeledRange> {
        override fun createFromParcel(parcel: Parcel): LabeledRange {
            return LabeledRange(
                label = parcel.readString(),
                start = if (parcel.readInt() == 0) null else parcel.readLong(),
                end = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LabeledRange?> = arrayOfNulls(size)

    }
}
