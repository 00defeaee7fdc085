/*
 * Holds a title and value pair of strings that Moshi decodes from JSON and that is parceled by
 * hand as two strings, title first and value second.
 */
package ru.mivevik.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeltaToValues(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String
) : Parcelable {

    class SeltaToValuesCreator : Parcelable.Creator<SeltaToValues> {

        /**
         * Reading must follow the write order of title then value. If either string comes back
         * null, !! throws a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): SeltaToValues {
            return SeltaToValues(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SeltaToValues?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeltaToValues> = SeltaToValuesCreator()
    }
}
