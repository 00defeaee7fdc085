/*
 * Holds two HexColor-qualified Int colours named label and promocode. They are parcelled as two
 * ints in declaration order.
 */
package ru.mivevik.data.models.popup.theme

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.mivevik.HexColor

@JsonClass(generateAdapter = true)
class PopupThemeInnerActionCodeBlockModel(
    @HexColor
    @Json(name = "label")
    val label: Int,
    @HexColor
    @Json(name = "promocode")
    val promocode: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(label)
        out.writeInt(promocode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PopupThemeInnerActionCodeBlockModel> = object : Parcelable.Creator<PopupThemeInnerActionCodeBlockModel> {

            // The first int read becomes label and the second becomes promocode, mirroring
            // writeToParcel.
            override fun createFromParcel(source: Parcel): PopupThemeInnerActionCodeBlockModel {
                return PopupThemeInnerActionCodeBlockModel(
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PopupThemeInnerActionCodeBlockModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
