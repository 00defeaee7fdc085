/*
 * Combines optional styling for a code block and a timer block with two HexColor-qualified
 * colours. Each field is parcelled as an int flag, 0 for null and 1 for present, followed by the
 * value. Nested models write themselves, and plain ints are written directly. CREATOR reads each
 * flag in field order before deciding whether to read the value, so the two methods must stay in
 * lock-step.
 */
package ru.mivevik.data.models.popup.theme

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.mivevik.HexColor

@JsonClass(generateAdapter = true)
class PopupThemeInnerActionModel(
    @Json(name = "codeBlock")
    val codeBlock: PopupThemeInnerActionCodeBlockModel?,
    @Json(name = "timerBlock")
    val timerBlock: PopupThemeInnerActionTimerBlockModel?,
    @HexColor
    @Json(name = "contextualPlainText")
    val contextualPlainText: Int?,
    @HexColor
    @Json(name = "background")
    val background: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only background set to 7, the parcel holds 0, 0, 0, 1, 7. A present codeBlock
     * adds its two ints after its flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (codeBlock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            codeBlock.writeToParcel(out, flags)
        }
        if (timerBlock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            timerBlock.writeToParcel(out, flags)
        }
        if (contextualPlainText == null) {
            out.writeInt(0)
        } else {
            // The flag and the value are both ints, so a present colour takes two ints in the
            // parcel.
            out.writeInt(1)
            out.writeInt(contextualPlainText)
        }
        if (background == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(background)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PopupThemeInnerActionModel> = object : Parcelable.Creator<PopupThemeInnerActionModel> {

            // Arguments are evaluated left to right, so each flag read is followed by its own
            // value before the next field's flag.
            override fun createFromParcel(source: Parcel): PopupThemeInnerActionModel {
                return PopupThemeInnerActionModel(
                    if (source.readInt() == 0) null else PopupThemeInnerActionCodeBlockModel.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else PopupThemeInnerActionTimerBlockModel.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PopupThemeInnerActionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
