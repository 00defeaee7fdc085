/*
 * Offer theme wrapping a single required PopupColorModel, bound to the "totalCount" JSON key and
 * passed through Parcels.
 */
package ru.mivevik.data.models.popup.theme

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PopupThemeOfferModel(@Json(name = "totalCount") val totalCount: PopupColorModel) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupThemeOfferModel> = ParcelCreator()
    }

    override fun describeContents() = 0
    /**
     * No presence flag precedes the child because totalCount cannot be null; the parcel holds only
     * PopupColorModel's own data, which createFromParcel hands straight to
     * PopupColorModel.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        totalCount.writeToParcel(out, flags)
    }

    class ParcelCreator : Parcelable.Creator<PopupThemeOfferModel> {
        override fun createFromParcel(parcel: Parcel): PopupThemeOfferModel = PopupThemeOfferModel(
            totalCount = PopupColorModel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PopupThemeOfferModel?> = arrayOfNulls(size)
    }
}
