/*
 * Describes a product record that Moshi decodes from JSON and that is also flattened into an
 * Android Parcel by hand. writeToParcel emits the fields in declaration order, and
 * ProductCreator.createFromParcel reads them back in that same order, so both methods must change
 * together whenever a field is added, removed or reordered. Nullable numbers and objects are
 * preceded by an int flag: 1 when a value follows and 0 when it is absent. withFavorite goes
 * through copy, so the returned object keeps the same uiId.
 */
package ru.mivevik.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.random.Random
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import offer.badge.OfferBadgeModel

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "productId") val productId: Long,
    @Json(name = "title") val title: String?,
    @Json(name = "sellPrice") val sellPrice: Double,
    @Json(name = "fullPrice") val fullPrice: Double,
    @Json(name = "compressedImage") val compressedImage: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "previewImagesHigh") val previewImagesHigh: List<String>? = null,
    @Json(name = "previewImagesLow") val previewImagesLow: List<String>? = null,
    @Json(name = "rating") val rating: Double,
    @Json(name = "ordersQuantity") val ordersQuantity: Int,
    @Json(name = "isFavorite") var isFavorite: Boolean,
    @Json(name = "hasVerticalPhoto") val hasVerticalPhoto: Boolean,
    @Json(name = "charityCommission") val charityCommission: Int?,
    @Json(name = "isAdultCategory") val isAdultCategory: Boolean,
    @Json(name = "badges") val badges: List<Badge>?,
    @Json(name = "categoryId") val categoryId: Long?,
    val skuGroupId: Long? = null,
    val offer: OfferBadgeModel? = null,
    val rid: String? = null,
    val chosenSkuCharacteristicIds: List<Int> = emptyList(),
    val futurePrice: Double? = null,
    val position: Int? = null,
    val uiId: Long = Random.nextLong()
) : Parcelable {

    /**
     * Rebuilds a Product by reading the Parcel in exactly the order writeToParcel wrote it. A
     * single read that is out of place or of the wrong type shifts every value after it.
     */
    class ProductCreator: Parcelable.Creator<Product> {

        override fun createFromParcel(source: Parcel): Product {
            val productId = source.readLong()
            val title = source.readString()
            val sellPrice = source.readDouble()
            val fullPrice = source.readDouble()
            val compressedImage = source.readString()
            val image = source.readString()
            // createStringArrayList returns null when writeStringList was given null, so a missing
            // preview list comes back as null rather than as an empty list.
            val previewImagesHigh = source.createStringArrayList()
            val previewImagesLow = source.createStringArrayList()
            val rating = source.readDouble()
            val ordersQuantity = source.readInt()
            // Booleans travel as ints, and any non-zero value reads as true.
            val isFavorite = source.readInt() != 0
            val hasVerticalPhoto = source.readInt() != 0
            // The first int is the presence flag, and the commission is read only when that flag
            // is non-zero. For example, 1 then 5 gives 5, while a lone 0 gives null.
            val charityCommission = if (source.readInt() != 0) source.readInt() else null
            val isAdultCategory = source.readInt() != 0
            // Badges are stored as a flag, then a count, then each badge's own parcel form, so a
            // null list and an empty list stay distinct: null writes 0, and an empty list writes 1
            // then 0.
            val badges = if (source.readInt() != 0) {
                val count = source.readInt()
                ArrayList<Badge>(count).apply {
                    repeat(count) {
                        add(Badge.CREATOR.createFromParcel(source))
                    }
                }
            } else null
            val categoryId = if (source.readInt() != 0) source.readLong() else null
            val skuGroupId = if (source.readInt() != 0) source.readLong() else null
            val offer = if (source.readInt() != 0) OfferBadgeModel.CREATOR.createFromParcel(source) else null
            val rid = source.readString()
            // There is no presence flag here because the list is non-null, so only the size and
            // the ints follow. For example, the stream 2, 7, 9 is read as [7, 9].
            val chosenSkuCharacteristicIds = mutableListOf<Int>().apply {
                repeat(source.readInt()) {
                    add(source.readInt())
                }
            }
            val futurePrice = if (source.readInt() != 0) source.readDouble() else null
            val position = if (source.readInt() != 0) source.readInt() else null
            // uiId is read back rather than left to its default, so the restored object keeps the
            // identifier it had before parceling instead of drawing a new random one.
            val uiId = source.readLong()
            return Product(
                productId, title, sellPrice, fullPrice, compressedImage, image,
                previewImagesHigh, previewImagesLow, rating, ordersQuantity,
                isFavorite, hasVerticalPhoto, charityCommission, isAdultCategory,
                badges, categoryId, skuGroupId, offer, rid, chosenSkuCharacteristicIds, futurePrice, position, uiId
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order createFromParcel reads them, and passes flags on unchanged to
     * the nested badge and offer writers.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeString(title)
        out.writeDouble(sellPrice)
        out.writeDouble(fullPrice)
        out.writeString(compressedImage)
        out.writeString(image)
        out.writeStringList(previewImagesHigh)
        out.writeStringList(previewImagesLow)
        out.writeDouble(rating)
        out.writeInt(ordersQuantity)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (hasVerticalPhoto) 1 else 0)
        if (charityCommission == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(charityCommission)
        }
        out.writeInt(if (isAdultCategory) 1 else 0)
        if (badges == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so that the reader knows how many Badge entries
            // to create.
            out.writeInt(badges.size)
            badges.forEach { it.writeToParcel(out, flags) }
        }
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(categoryId)
        }
        if (skuGroupId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(skuGroupId)
        }
        if (offer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offer.writeToParcel(out, flags)
        }
        out.writeString(rid)
        out.writeInt(chosenSkuCharacteristicIds.size)
        chosenSkuCharacteristicIds.forEach { out.writeInt(it) }
        if (futurePrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(futurePrice)
        }
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position)
        }
        out.writeLong(uiId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()

        /**
         * Returns a changed copy instead of setting the mutable isFavorite in place, and copy
         * carries over uiId and every other field.
         */
        @JvmStatic
        fun withFavorite(product: Product, favorite: Boolean): Product {
            return product.copy(isFavorite = favorite)
        }
    }
}
