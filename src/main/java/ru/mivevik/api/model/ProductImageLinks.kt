/*
 * Holds a pair of image link strings, high and low, that Moshi decodes from JSON and that are
 * parceled by hand with high written first and low second.
 */
package ru.mivevik.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductImageLinks(
    @Json(name = "high") val high: String,
    @Json(name = "low") val low: String
) : Parcelable {

    class ProductImageLinksCreator : Parcelable.Creator<ProductImageLinks> {

        /**
         * Reads the two strings in the order writeToParcel wrote them. The !! makes a null string
         * in the parcel throw instead of producing an object with a null link.
         */
        override fun createFromParcel(source: Parcel): ProductImageLinks {
            return ProductImageLinks(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductImageLinks?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(high)
        dest.writeString(low)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductImageLinks> = ProductImageLinksCreator()
    }
}
