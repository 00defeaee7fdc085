/*
 * Holds a display badge that Moshi reads from JSON and that is passed between Android components
 * as a Parcelable. writeToParcel and BadgeCreator.createFromParcel must use the same field order:
 * six strings, then a presence flag, then the id when the flag is 1. CREATOR is exposed so the
 * framework can rebuild instances.
 */
package ru.mivevik.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "text")
    val text: String,
    @Json(name = "textColor")
    val textColor: String?,
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "id")
    val id: Int?,
):Parcelable {
    /**
     * No special contents such as file descriptors are written, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write parcelable
        out.writeString(text)
        out.writeString(textColor)
        out.writeString(backgroundColor)
        out.writeString(description)
        out.writeString(link)
        out.writeString(type)
        // An Int cannot hold null, so nullness goes in a separate 0/1 flag: id 7 writes 1 then 7,
        // and a null id writes only 0.
        out.writeInt(if (id == null) 0 else 1)
        // The value follows the presence flag only when there is one
        if (id != null) out.writeInt(id)
    }
    class BadgeCreator : Parcelable.Creator<Badge> {
        override fun createFromParcel(parcel: Parcel): Badge {
            // Reads must follow the write order exactly, because reading one value out of place
            // shifts every later value.
            val text = parcel.readString()
            val textColor = parcel.readString()
            val backgroundColor = parcel.readString()
            val description = parcel.readString()
            val link = parcel.readString()
            val type = parcel.readString()
            // Consumes the flag first and reads a second Int only when the flag is nonzero,
            // mirroring writeToParcel.
            var nullableId = if (parcel.readInt() == 0) null else parcel.readInt()
            // text is non-null in the model, so a parcel whose first string is null makes this
            // throw a NullPointerException.
            return Badge(
                text = text!!,
                textColor = textColor,
                backgroundColor = backgroundColor,
                description = description,
                link = link,
                type = type,
                id = nullableId
            )
        }

        override fun newArray(size: Int): Array<Badge?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is the form the Parcelable lookup
         * expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = BadgeCreator()
    }

}
