/*
 * Enum of share actions whose JSON names equal the constant names; its Parcel form is the name
 * string.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ShareAction : Parcelable {
    @Json(name = "CLOSE")
    CLOSE,

    @Json(name = "COPY")
    COPY,

    @Json(name = "SHARE")
    SHARE,

    @Json(name = "DEEP_LINK")
    DEEP_LINK,

    @Json(name = "ENABLE_PUSH")
    ENABLE_PUSH,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // CREATOR reads back this name string and passes it to valueOf, so the write and read must
        // stay paired.
        dest.writeString(name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ShareAction> {
                override fun createFromParcel(source: Parcel): ShareAction {
                    // Renaming a constant breaks parcels written with the old name, because
                    // valueOf throws IllegalArgumentException, and a null string fails at the !!
                    // operator.
                    return ShareAction.valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<ShareAction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
