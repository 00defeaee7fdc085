/*
 * Pairs a background colour and a foreground colour, each an Int tagged with the HexColor
 * qualifier, so JSON conversion goes through the matching qualified adapter. The pair is parcelled
 * as two ints.
 */
package ru.mivevik.data.models.popup.theme

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.mivevik.HexColor

@JsonClass(generateAdapter = true)
class PopupColorModel(
    @HexColor
    @Json(name = "background")
    val background: Int,
    @HexColor
    @Json(name = "color")
    val color: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(background)
        out.writeInt(color)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PopupColorModel> = object : Parcelable.Creator<PopupColorModel> {

            // These are positional arguments: the first int read becomes background and the second
            // becomes color, matching the write order.
            override fun createFromParcel(source: Parcel): PopupColorModel {
                return PopupColorModel(
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PopupColorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
