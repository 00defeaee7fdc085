/*
 * Parcelable holder of a review photo's review id and its low and high strings. writeToParcel
 * writes reviewId, low and high in that order, and the creator reads them back in the same order.
 */
package product.review

import android.os.Parcel
import android.os.Parcelable

public data class ProductReviewPhoto(
    val reviewId: Int,
    val low: String,
    val high: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(reviewId)
        dest.writeString(low)
        dest.writeString(high)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ProductReviewPhoto> = ProductReviewPhotoCreator()
    }

    private class ProductReviewPhotoCreator : Parcelable.Creator<ProductReviewPhoto> {
        override fun createFromParcel(source: Parcel): ProductReviewPhoto = ProductReviewPhoto(
            reviewId = source.readInt(),
            low = source.readString()!!,
            high = source.readString()!!,
        )

        override fun newArray(size: Int): Array<ProductReviewPhoto?> = arrayOfNulls(size)
    }
}
