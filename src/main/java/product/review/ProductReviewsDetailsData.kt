/*
 * Parcelable wrapper for an amount and a list of reviews. After the list size, each review writes
 * its own fields, and the creator rebuilds them through ProductReview.CREATOR in the same order.
 */
package product.review

import android.os.Parcel
import android.os.Parcelable

public data class ProductReviewsDetailsData(
    val amount: Int,
    val reviews: List<ProductReview>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // amount and the list size are stored as separate ints, so an amount of 120 with 10
        // reviews reads back as 120 and 10.
        dest.writeInt(amount)
        dest.writeInt(reviews.size)
        for (review in reviews) {
            review.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ProductReviewsDetailsData> = ProductReviewsDetailsDataCreator()
    }

    private class ProductReviewsDetailsDataCreator : Parcelable.Creator<ProductReviewsDetailsData> {
        override fun createFromParcel(source: Parcel): ProductReviewsDetailsData {
            val amount = source.readInt()
            // reviewsSize both sizes the ArrayList and counts how many review records to read.
            val reviewsSize = source.readInt()
            val reviews = ArrayList<ProductReview>(reviewsSize)
            for (index in 0 until reviewsSize) {
                reviews.add(ProductReview.CREATOR.createFromParcel(source))
            }
            return ProductReviewsDetailsData(
                amount = amount,
                reviews = reviews,
            )
        }

        override fun newArray(size: Int): Array<ProductReviewsDetailsData?> = arrayOfNulls(size)
    }
}
