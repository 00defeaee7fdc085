/*
 * Parses an image list and a total count from JSON. The model is parcelled as a string list
 * followed by a long, and CREATOR reads them back in that order.
 */
package ru.mivevik.data.models.popup.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PopupOfferModel(
    @Json(name = "images")
    val images: List<String>,
    @Json(name = "totalCount")
    val totalCount: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(images)
        out.writeLong(totalCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PopupOfferModel> = object : Parcelable.Creator<PopupOfferModel> {

            // createStringArrayList rebuilds the list that writeStringList wrote. The assertion
            // holds because images is a non-null List when it is written.
            override fun createFromParcel(source: Parcel): PopupOfferModel {
                return PopupOfferModel(
                    images = source.createStringArrayList()!!,
                    totalCount = source.readLong()
                )
            }

            override fun newArray(size: Int): Array<PopupOfferModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
