/*
 * Single FAQ entry that Moshi builds from JSON and that can be passed through a Parcel by writing
 * title, then description.
 */
package ru.mivevik.feature.faq.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqItem(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(description)
        }
    }

    companion object CREATOR : Parcelable.Creator<FaqItem> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; a null read throws, since
         * both fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            FaqItem(
                title = readString()!!,
                description = readString()!!
            )
        }

        override fun newArray(size: Int): Array<FaqItem?> = arrayOfNulls(size)
    }
}
