/*
 * Holds a compact product card that Moshi reads from JSON and that Android can pass in a Parcel
 * through a hand-written writeToParcel and ParcelCreator. These two must stay mirror images.
 * writeToParcel writes fields in constructor order and createFromParcel reads them back in that
 * same order, so any field that is added, removed or reordered must change both together.
 */
package ru.mivevik.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemCardSmall(
    @Json(name = "productId")
    val productId: Int,
    @Json(name = "title")
    val title: String?,
    @Json(name = "sellPrice")
    val sellPrice: Double,
    @Json(name = "fullPrice")
    val fullPrice: Double,
    @Json(name = "compressedImage")
    val compressedImage: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "rating")
    val rating: Double,
    @Json(name = "ordersQuantity")
    val ordersQuantity: Int,
    @Json(name = "isFavorite")
    val isFavorite: Boolean?,
    @Json(name = "hasVerticalPhoto")
    val hasVerticalPhoto: Boolean,
    @Json(name = "charityCommission")
    val charityCommission: Int?,
    @Json(name = "isAdultCategory")
    val isAdultCategory: Boolean,
    @Json(name = "badges")
    val badges: List<Badge?>?,
    @Json(name = "categoryId")
    val categoryId: Long?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCardSmall> = ParcelCreator()
    }

    override fun describeContents() = 0

    /**
     * Booleans go out as the ints 1 or 0. Each nullable non-string field is preceded by a presence
     * flag: for isFavorite, null writes 0, false writes 1 then 0, and true writes 1 then 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productId)
        dest.writeString(title)
        dest.writeDouble(sellPrice)
        dest.writeDouble(fullPrice)
        dest.writeString(compressedImage)
        dest.writeString(image)
        dest.writeDouble(rating)
        dest.writeInt(ordersQuantity)
        if (isFavorite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFavorite) 1 else 0)
        }
        dest.writeInt(if (hasVerticalPhoto) 1 else 0)
        if (charityCommission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(charityCommission)
        }
        dest.writeInt(if (isAdultCategory) 1 else 0)
        // badges writes a presence flag, then the size, then for each element a flag followed by
        // the Badge's own parcel data, so [b, null] becomes 1, 2, 1, b's data, 0.
        // Badge.writeToParcel must write exactly what Badge.CREATOR reads back.
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(badges.size)
            badges.forEach { badge ->
                if (badge == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    badge.writeToParcel(dest, flags)
                }
            }
        }


        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(categoryId)
        }
    }

    class ParcelCreator : Parcelable.Creator<ItemCardSmall> {

        /**
         * Each readInt consumes the next flag or value, so the read order must match writeToParcel
         * exactly; a mismatch shifts every later field.
         */
        override fun createFromParcel(source: Parcel): ItemCardSmall {
            val productId = source.readInt()
            val title = source.readString()
            val sellPrice = source.readDouble()
            val fullPrice = source.readDouble()
            val compressedImage = source.readString()
            val image = source.readString()
            val rating = source.readDouble()
            val ordersQuantity = source.readInt()
            val isFavorite = if (source.readInt() == 0) null else source.readInt() != 0
            val hasVerticalPhoto = source.readInt() != 0
            val charityCommission = if (source.readInt() == 0) null else source.readInt()
            val isAdultCategory = source.readInt() != 0
            val badges = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                // MutableList runs its initializer for indices in ascending order, so elements are
                // read back in the sequence they were written.
                MutableList(size) {
                    if (source.readInt() == 0){
                        null
                    } else {
                        Badge.CREATOR.createFromParcel(source)
                    }
                }
            }

            val categoryId = if (source.readInt() == 0) null else source.readLong()


            // compressedImage and image are non-null properties but readString returns a nullable
            // String, so !! throws NullPointerException if a null reached the parcel.
            return ItemCardSmall(
                productId,
                title,
                sellPrice,
                fullPrice,
                compressedImage!!,
                image!!,
                rating,
                ordersQuantity,
                isFavorite,
                hasVerticalPhoto,
                charityCommission,
                isAdultCategory,
                badges,
                categoryId,
            )
        }

        override fun newArray(size: Int): Array<ItemCardSmall?> = arrayOfNulls(size)
    }

}
