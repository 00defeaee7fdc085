/*
 * Represents a product category with a chain of parent categories, readable from JSON and passable
 * through Android Parcels.
 */
package ru.mivevik.domain.product

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCardCategory(
    @Json(name = "id")
    val id: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "parent")
    val parent: ProductCardCategory?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCardCategory> =
            object : Parcelable.Creator<ProductCardCategory> {
                // Reads id, title and a 0/1 flag, in that order; on 1 it recurses through CREATOR
                // to rebuild the parent from the same parcel.
                override fun createFromParcel(parcel: Parcel) = ProductCardCategory(
                    id = parcel.readLong(),
                    title = parcel.readString()!!,
                    parent = if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int) = arrayOfNulls<ProductCardCategory>(size)
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id); out.writeString(title)
        if (parent == null) {
            out.writeInt(0)
        } else {
            // The 1 marker must come before the parent's own fields so the reader knows to
            // recurse; 0 ends the chain.
            out.writeInt(1); parent.writeToParcel(out, flags)
        }
    }
}
