/*
 * Holds comment text with its type; it can be read from JSON and passed between Android components
 * as a Parcelable. The parcel form is two strings, read back by createFromParcel in the same order
 * they are written.
 */
package ru.mivevik.domain.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductComment(
    @Json(name = "comment") val comment: String,
    @Json(name = "commentType") val commentType: String,
) : Parcelable {
  public override fun describeContents(): Int = 0

  /**
   * The order matters: comment first, then commentType, matching the two reads in
   * ProductCommentCreator.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(comment)
    dest.writeString(commentType)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductComment> = ProductCommentCreator()
  }

  class ProductCommentCreator : Parcelable.Creator<ProductComment> {
    /**
     * The !! asserts non-null because writeToParcel only writes the two non-null properties.
     */
    public override fun createFromParcel(source: Parcel): ProductComment = ProductComment(
        source.readString()!!,
        source.readString()!!,
      )

    public override fun newArray(size: Int): Array<ProductComment?> = arrayOfNulls(size)
  }
}
