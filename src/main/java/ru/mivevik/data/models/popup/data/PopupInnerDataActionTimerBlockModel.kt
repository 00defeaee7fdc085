/*
 * Holds a label string and a millisecond count parsed from JSON by Moshi's generated adapter. The
 * model moves across Android parcels by writing and reading the two fields in one fixed order.
 */
package ru.mivevik.data.models.popup.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PopupInnerDataActionTimerBlockModel(
    @Json(name = "remainLabel")
    val remainLabel: String,

    @Json(name = "timer")
    val timerInMs: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is remainLabel, then timerInMs, and createFromParcel reads in exactly this order.
     * Any new field must be appended in the same position on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(remainLabel)
        out.writeLong(timerInMs)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PopupInnerDataActionTimerBlockModel> =
            object : Parcelable.Creator<PopupInnerDataActionTimerBlockModel> {

                // The non-null assertion on readString holds because remainLabel is a non-null
                // String when it is written.
                override fun createFromParcel(source: Parcel): PopupInnerDataActionTimerBlockModel {
                    return PopupInnerDataActionTimerBlockModel(
                        remainLabel = source.readString()!!,
                        timerInMs = source.readLong()
                    )
                }

                override fun newArray(size: Int): Array<PopupInnerDataActionTimerBlockModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
