/*
 * Holds the two colour ints of a popup timer block and carries them through Android Parcels as two
 * raw ints, remainLabel first.
 */
package ru.mivevik.data.models.popup.theme

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.HexColor

@JsonClass(generateAdapter = true)
class PopupThemeInnerActionTimerBlockModel(
    @Json(name = "remainLabel") @HexColor val remainLabel: Int,
    @Json(name = "timer") @HexColor val timer: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupThemeInnerActionTimerBlockModel> = ParcelCreator()
    }

    override fun describeContents() = 0
    /**
     * Both fields are non-null, so no presence flags are written, and createFromParcel must read
     * the two ints in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(remainLabel)
        writeInt(timer)
    }

    class ParcelCreator : Parcelable.Creator<PopupThemeInnerActionTimerBlockModel> {
        /**
         * Named arguments are evaluated in the order written, so remainLabel is read before timer,
         * matching the writer.
         */
        override fun createFromParcel(parcel: Parcel): PopupThemeInnerActionTimerBlockModel =
            PopupThemeInnerActionTimerBlockModel(
                remainLabel = parcel.readInt(),
                timer = parcel.readInt()
            )

        override fun newArray(size: Int): Array<PopupThemeInnerActionTimerBlockModel?> =
            arrayOfNulls(size)
    }
}
