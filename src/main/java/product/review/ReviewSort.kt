/*
 * Enum of review sort orders, made Parcelable by writing the constant's name and resolving it with
 * valueOf on read.
 */
package product.review

import android.os.Parcel
import android.os.Parcelable

public enum class ReviewSort : Parcelable {
    RELEVANCE,
    DATE,
    RATING_DESC,
    RATING_ASC;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ReviewSort> = ReviewSortCreator()
    }

    private class ReviewSortCreator : Parcelable.Creator<ReviewSort> {
        /**
         * valueOf throws IllegalArgumentException for a name that matches no constant, so renaming
         * a constant breaks reading parcels written with the old name.
         */
        override fun createFromParcel(source: Parcel): ReviewSort = ReviewSort.valueOf(source.readString()!!)
        override fun newArray(size: Int): Array<ReviewSort?> = arrayOfNulls(size)
    }
}
