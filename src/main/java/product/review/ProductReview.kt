/*
 * Makes a product review Parcelable by hand. writeToParcel writes each field in a fixed order, and
 * the CREATOR reads them back in that same order to rebuild the review. Photos and replies are
 * nested Parcelables that write and read their own fields, so both sides must stay aligned field
 * for field.
 */
package product.review

import android.os.Parcel
import android.os.Parcelable

public data class ProductReview(
    val id: Int,
    var isHidden: Boolean,
    val isAnonymous: Boolean,
    val isEdited: Boolean,
    val customer: String,
    val date: String,
    val rating: Int,
    val skuId: Int,
    val sku: String,
    val content: String,
    val photos: List<ProductReviewPhoto>,
    val replies: List<ProductReviewReply>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Booleans are stored as ints, 1 for true and 0 for false, and the creator treats any
        // nonzero value as true.
        dest.writeInt(if (isHidden) 1 else 0)
        dest.writeInt(if (isAnonymous) 1 else 0)
        dest.writeInt(if (isEdited) 1 else 0)
        dest.writeString(customer)
        dest.writeString(date)
        dest.writeInt(rating)
        dest.writeInt(skuId)
        dest.writeString(sku)
        dest.writeString(content)
        // Lists are written as their size followed by each element's own data
        dest.writeInt(photos.size)
        for (photo in photos) {
            // Each photo writes only its own fields, with no type marker, so the reader must
            // already know the element type.
            photo.writeToParcel(dest, flags)
        }
        dest.writeInt(replies.size)
        for (reply in replies) {
            reply.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ProductReview> = ProductReviewCreator()
    }

    private class ProductReviewCreator : Parcelable.Creator<ProductReview> {
        override fun createFromParcel(source: Parcel): ProductReview {
            val id = source.readInt()
            val isHidden = source.readInt() != 0
            val isAnonymous = source.readInt() != 0
            val isEdited = source.readInt() != 0
            // The !! throws NullPointerException if readString yields null, so the parcel must
            // hold exactly this layout at the current read position.
            val customer = source.readString()!!
            val date = source.readString()!!
            val rating = source.readInt()
            val skuId = source.readInt()
            val sku = source.readString()!!
            val content = source.readString()!!
            val photosSize = source.readInt()
            // The size read just before sets both the list's initial capacity and how many photo
            // records to read; for example, 3 means three photos follow.
            val photos = ArrayList<ProductReviewPhoto>(photosSize)
            for (index in 0 until photosSize) {
                photos.add(ProductReviewPhoto.CREATOR.createFromParcel(source))
            }
            val repliesSize = source.readInt()
            val replies = ArrayList<ProductReviewReply>(repliesSize)
            for (index in 0 until repliesSize) {
                replies.add(ProductReviewReply.CREATOR.createFromParcel(source))
            }
            return ProductReview(
                id = id,
                isHidden = isHidden,
                isAnonymous = isAnonymous,
                isEdited = isEdited,
                customer = customer,
                date = date,
                rating = rating,
                skuId = skuId,
                sku = sku,
                content = content,
                photos = photos,
                replies = replies,
            )
        }

        override fun newArray(size: Int): Array<ProductReview?> = arrayOfNulls(size)
    }
}
