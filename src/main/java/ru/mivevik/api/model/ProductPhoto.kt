/*
 * Parcelable model for a product image: a set of photo sizes, a colour string and a vertical-photo
 * flag, each nullable and read from a JSON key of the same name.
 */
package ru.mivevik.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPhoto(          //image model
    @Json(name = "photo") val photo: PhotoSizes?,
    @Json(name = "color") val color: String?,
    @Json(name = "hasVerticalPhoto") val hasVerticalPhoto: Boolean?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The nullable photo and flag are each preceded by an int marker, 0 for null and 1 for
     * present, and createFromParcel reads the values back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (photo == null) writeInt(0) else {
            writeInt(1)
            photo.writeToParcel(out, flags)
        }
        writeString(color)
        if (hasVerticalPhoto == null) writeInt(0) else {
            writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            writeInt(if (hasVerticalPhoto) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPhoto> = ProductPhotoCreator()
    }

    class ProductPhotoCreator : Parcelable.Creator<ProductPhoto> {
        override fun createFromParcel(parcel: Parcel) = ProductPhoto(
            if (parcel.readInt() == 0) null else PhotoSizes.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProductPhoto?> = arrayOfNulls(size)
    }
}
