/*
 * Describes a popup button: an action type, an optional value, its text and a style, all parsed
 * from JSON by Moshi's generated adapter. Parcelling hands the two typed fields to their own
 * writeToParcel and CREATOR, so the parcel layout is type, value, text, style. Both sides must
 * keep that sequence.
 */
package ru.mivevik.data.models.popup.data.button

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.ui.model2.ButtonVariant
import app.ui.model2.ShareAction

@JsonClass(generateAdapter = true)
class PopupDataButtonModel(
    @Json(name = "type")
    val type: ShareAction,

    @Json(name = "value")
    val value: String?,

    @Json(name = "text")
    val text: String,

    @Json(name = "style")
    val style: ButtonVariant
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        // value may be null, which writeString stores and readString returns. text is different:
        // its read is asserted non-null.
        out.writeString(value)
        out.writeString(text)
        style.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PopupDataButtonModel> =
            object : Parcelable.Creator<PopupDataButtonModel> {

                // Each read consumes the parcel in the order writeToParcel produced it.
                // ShareAction and ButtonVariant advance the parcel past their own data.
                override fun createFromParcel(source: Parcel): PopupDataButtonModel {
                    return PopupDataButtonModel(
                        type = ShareAction.CREATOR.createFromParcel(source),
                        value = source.readString(),
                        text = source.readString()!!,
                        style = ButtonVariant.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<PopupDataButtonModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
