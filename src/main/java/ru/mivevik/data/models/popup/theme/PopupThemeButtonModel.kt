/*
 * Groups three optional colour pairs for button styles. Each field is parcelled as an int flag, 0
 * for null and 1 for present, followed by the nested PopupColorModel's two ints when present.
 * CREATOR reads each flag before deciding whether to consume a nested model.
 */
package ru.mivevik.data.models.popup.theme

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PopupThemeButtonModel(
    @Json(name = "primary")
    val primary: PopupColorModel?,
    @Json(name = "alternative")
    val alternative: PopupColorModel?,
    @Json(name = "contextual")
    val contextual: PopupColorModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: primary null, alternative (1, 2) and contextual null write 0, 1, 1, 2, 0. The
     * reader sees flag 0, then flag 1 followed by two ints, then flag 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (primary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primary.writeToParcel(out, flags)
        }
        if (alternative == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            alternative.writeToParcel(out, flags)
        }
        if (contextual == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contextual.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PopupThemeButtonModel> = object : Parcelable.Creator<PopupThemeButtonModel> {

            // Arguments are evaluated left to right, so the three flag reads line up with primary,
            // alternative and contextual in that order.
            override fun createFromParcel(source: Parcel): PopupThemeButtonModel {
                return PopupThemeButtonModel(
                    if (source.readInt() == 0) null else PopupColorModel.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else PopupColorModel.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else PopupColorModel.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<PopupThemeButtonModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
