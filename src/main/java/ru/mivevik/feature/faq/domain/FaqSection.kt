/*
 * FAQ section with a title and ordered items, read by Moshi and flattened into a Parcel as title,
 * item count, then each item's own fields.
 */
package ru.mivevik.feature.faq.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class FaqSection(
    @Json(name = "title") val title: String,
    @Json(name = "items") val items: List<FaqItem>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            // Item count first, then each item in order
            writeInt(items.size)
            items.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<FaqSection> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            val title = readString()!!
            // This count must match what writeToParcel wrote, because the items carry no
            // terminator in the parcel; e.g. a size of 2 makes the loop read exactly two FaqItem
            // records.
            val size = readInt()
            val items = ArrayList<FaqItem>(size)
            var index = 0
            while (index != size) {
                // Delegates to FaqItem so both classes stay in the same field order.
                items.add(FaqItem.CREATOR.createFromParcel(this))
                index++
            }
            FaqSection(
                title = title,
                items = items
            )
        }

        override fun newArray(size: Int): Array<FaqSection?> = arrayOfNulls(size)
    }
}
