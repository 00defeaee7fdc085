/*
 * Root colour theme of a popup: a required background int plus four optional sub-themes, parsed
 * from JSON by Moshi and passed through Parcels. writeToParcel and createFromParcel must agree on
 * one layout. That layout is the background int, then, for textBlock, innerAction, offer and
 * buttons in turn, a 0 or 1 flag. When the flag is 1, that child's own parcel data follows.
 */
package ru.mivevik.data.models.popup.theme

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.HexColor

@JsonClass(generateAdapter = true)
class PopupThemeModel(
    @Json(name = "background") @HexColor val backgroundColor: Int,
    @Json(name = "textBlock") val textBlockModel: PopupThemeTextBlockModel?,
    @Json(name = "innerAction") val innerAction: PopupThemeInnerActionModel?,
    @Json(name = "offer") val offer: PopupThemeOfferModel?,
    @Json(name = "buttons") val buttons: PopupThemeButtonModel?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupThemeModel> = ParcelCreator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(backgroundColor)
        // Example: with only offer present, the data after the background is 0, 0, 1, offer's
        // data, 0; a flag read out of step would misparse every later field.
        if (textBlockModel == null) writeInt(0) else {
            writeInt(1)
            textBlockModel.writeToParcel(out, flags)
        }
        if (innerAction == null) writeInt(0) else {
            writeInt(1)
            innerAction.writeToParcel(out, flags)
        }
        if (offer == null) writeInt(0) else {
            writeInt(1)
            offer.writeToParcel(out, flags)
        }
        if (buttons == null) writeInt(0) else {
            writeInt(1)
            buttons.writeToParcel(out, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<PopupThemeModel> {
        /**
         * Arguments are evaluated in the order written, which is what makes these reads follow the
         * writer's sequence; reordering them breaks the format.
         */
        override fun createFromParcel(parcel: Parcel): PopupThemeModel = PopupThemeModel(
            backgroundColor = parcel.readInt(),
            textBlockModel = if (parcel.readInt() == 0) null else PopupThemeTextBlockModel.CREATOR.createFromParcel(parcel),
            innerAction = if (parcel.readInt() == 0) null else PopupThemeInnerActionModel.CREATOR.createFromParcel(
                parcel
            ),
            offer = if (parcel.readInt() == 0) null else PopupThemeOfferModel.CREATOR.createFromParcel(parcel),
            buttons = if (parcel.readInt() == 0) null else PopupThemeButtonModel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PopupThemeModel?> =
            arrayOfNulls(size)
    }
}
