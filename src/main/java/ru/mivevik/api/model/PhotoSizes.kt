/*
 * Holds one photo's three link sets and makes them Parcelable by hand, writing and reading them in
 * one fixed order.
 */
package ru.mivevik.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The sizes of one product photo, each with its high and low quality links. Readers that ask for imageLinks get
 * the full-size links.
 */
data class PhotoSizes(
    @Json(name = "links")     val links: ProductImageLinks?,
    @Json(name = "preview")   val preview: ProductImageLinks?,
    @Json(name = "thumbnail") val thumbnail: ProductImageLinks?,
) : Parcelable {
    val imageLinks: ProductImageLinks? get() = links

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each size is written as a 0 or 1 presence flag, followed by its links when the flag is
        // 1, in the order links, preview, thumbnail.
        for (size in listOf(links, preview, thumbnail)) {
            if (size == null) out.writeInt(0) else {
                out.writeInt(1)
                size.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoSizes> = object : Parcelable.Creator<PhotoSizes> {
            private fun read(parcel: Parcel) =
                if (parcel.readInt() == 0) null else ProductImageLinks.CREATOR.createFromParcel(parcel)

            // Arguments are evaluated left to right, so the three reads match the write order;
            // reordering either side mixes up the sizes.
            override fun createFromParcel(parcel: Parcel) = PhotoSizes(read(parcel), read(parcel), read(parcel))

            override fun newArray(size: Int): Array<PhotoSizes?> = arrayOfNulls(size)
        }
    }
}
