/*
 * Colour ints for a popup text block: a required title and an optional subtitle and plainText.
 * They are bound from JSON through the HexColor qualifier and written to Parcels with a flag
 * before each optional value.
 */
package ru.mivevik.data.models.popup.theme

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcel.ParcelIntegerWriter
import ru.mivevik.HexColor

@JsonClass(generateAdapter = true)
class PopupThemeTextBlockModel(
    @Json(name = "title") @HexColor val title: Int,
    @Json(name = "subtitle") @HexColor val subtitle: Int?,
    @Json(name = "plainText") @HexColor val plainText: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupThemeTextBlockModel> = ParcelCreator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // title needs no flag because it is a non-null Int, and it is always the first int in the
        // parcel.
        writeInt(title)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (subtitle == null) writeInt(0) else {
            ParcelIntegerWriter.write(out, 1, subtitle)
        }
        if (plainText == null) writeInt(0) else {
            writeInt(1)
            writeInt(plainText)
        }
    }

    class ParcelCreator : Parcelable.Creator<PopupThemeTextBlockModel> {
        /**
         * Each optional field reads its flag first and reads a second int only when the flag is
         * non-zero, following the writer's field order.
         */
        override fun createFromParcel(parcel: Parcel): PopupThemeTextBlockModel = PopupThemeTextBlockModel(
            title = parcel.readInt(),
            subtitle = if (parcel.readInt() == 0) null else parcel.readInt(),
            plainText = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<PopupThemeTextBlockModel?> = arrayOfNulls(size)
    }
}
