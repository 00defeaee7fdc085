/*
 * A product entry that can be passed between Android components as a Parcel and prints itself as
 * JSON through Moshi, plus an extension that builds one from a product card payload. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. The one nullable Int,
 * ordersQuantity, is carried as a presence flag followed by its value.
 */
package com.caltetix.android.data_classes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import ru.mivevik.domain.product.ProductCardPayloadData

@JsonClass(generateAdapter = true)
data class FavoriteItem(
    @Json(name = "productId") val productId: Int,
    @Json(name = "title") val title: String,
    @Json(name = "sellPrice") val sellPrice: Double,
    @Json(name = "fullPrice") val fullPrice: Double,
    @Json(name = "compressedImage") val compressedImage: String?,
    @Json(name = "image")val image: String? ,
    @Json(name = "rating")val rating: Double,
    @Json(name = "ordersQuantity")val ordersQuantity: Int?,
    @Json(name = "isFavorite") val isFavorite: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here is matched by a read of the same type and position in createFromParcel, so
     * adding or reordering a field means changing both sides together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(productId)
        writeString(title)
        writeDouble(sellPrice)
        writeDouble(fullPrice)
        writeString(compressedImage)
        writeString(image)
        writeDouble(rating)
        // A presence flag, followed by the value when there is one
        if (ordersQuantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ordersQuantity)
        }
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (isFavorite) 1 else 0)
    }

    companion object {
        /**
         * A single Moshi instance is shared by every FavoriteItem and is used only by toString.
         */
        private val moshi = Moshi.Builder().build()
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                return@with FavoriteItem(
                    productId = readInt(),
                    title = readString()!!,
                    sellPrice = readDouble(),
                    fullPrice = readDouble(),
                    compressedImage = readString(),
                    image = readString(),
                    rating = readDouble(),
                    ordersQuantity = when(readInt()) {
                        // Flag 0 means no value was written, so no second int is read; any other
                        // flag makes the next int the count.
                        0 -> null
                        else -> readInt()
                    },
                    isFavorite = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FavoriteItem?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Prints the item as a JSON object whose keys are the @Json names, instead of the data
        // class default format.
        return moshi.adapter(FavoriteItem::class.java).toJson(this)
    }
}

/**
 * Only the first photo and the first SKU are used, and missing values become defaults. For
 * example, a payload with a null skuList yields sellPrice 0.0 and fullPrice 0.0. ordersQuantity
 * and the image links become 0 and "" here, never null.
 */
fun ProductCardPayloadData.toFavoriteItem(): FavoriteItem {
    val imageLinks = photos.firstOrNull()?.photo?.imageLinks
    val sku = skuList?.firstOrNull()
    return FavoriteItem(
        productId = id ?: 0,
        title = title ?: "",
        sellPrice = sku?.purchasePrice ?: 0.0,
        fullPrice = sku?.fullPrice ?: 0.0,
        compressedImage = imageLinks?.low ?: "",
        image = imageLinks?.high ?: "",
        rating = rating ?: 0.0,
        ordersQuantity = ordersAmount ?: 0,
        isFavorite = favourite ?: false
    )
}
