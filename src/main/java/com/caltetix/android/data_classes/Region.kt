/*
 * Parcelable region with an integer id, a name and a code; CREATOR writes and reads these fields
 * by hand instead of relying on generated code.
 */
package com.caltetix.android.data_classes

import android.os.Parcel
import android.os.Parcelable

class Region(
    id: Int,
    name: String,
    code: String
) : Parcelable {
    val id: Int
    val name: String
    val code: String

    init {
        this.id = id
        this.name = name
        this.code = code
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as int, string, string, and createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = object : Parcelable.Creator<Region> {
            override fun createFromParcel(`in`: Parcel): Region {
                // Each readString result is asserted non-null with !!, so a parcel that holds a
                // null name or code throws here.
                return Region(`in`.readInt(), `in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<Region?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
