/*
 * Parcelable review reply with an author name, date, content, shop flag, and optional avatar and
 * shop URL. The creator reads the six fields in the order writeToParcel writes them.
 */
package product.review

import android.os.Parcel
import android.os.Parcelable

public data class ProductReviewReply(
    val avatar: String?,
    val name: String,
    val date: String,
    val content: String,
    val isShop: Boolean,
    val shopUrl: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // avatar and shopUrl may be null: writeString stores null, and the creator reads both
        // without a non-null assertion.
        dest.writeString(avatar)
        dest.writeString(name)
        dest.writeString(date)
        dest.writeString(content)
        // isShop goes out as an int, 1 or 0, and on read any nonzero value means true.
        dest.writeInt(if (isShop) 1 else 0)
        dest.writeString(shopUrl)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ProductReviewReply> = ProductReviewReplyCreator()
    }

    private class ProductReviewReplyCreator : Parcelable.Creator<ProductReviewReply> {
        override fun createFromParcel(source: Parcel): ProductReviewReply = ProductReviewReply(
            avatar = source.readString(),
            name = source.readString()!!,
            date = source.readString()!!,
            content = source.readString()!!,
            isShop = source.readInt() != 0,
            shopUrl = source.readString(),
        )

        override fun newArray(size: Int): Array<ProductReviewReply?> = arrayOfNulls(size)
    }
}
