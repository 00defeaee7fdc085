/*
 * Enum of button variants that is read from lowercase JSON names and parcelled by its constant
 * name.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ButtonVariant : Parcelable {
    @Json(name = "primary")
    PRIMARY,

    @Json(name = "alternative")
    ALTERNATIVE,

    @Json(name = "contextual")
    CONTEXTUAL,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writes the constant name, not the JSON name, so valueOf in createFromParcel receives
        // "PRIMARY" rather than "primary".
        dest.writeString(name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ButtonVariant> {
                override fun createFromParcel(source: Parcel): ButtonVariant {
                    // valueOf throws IllegalArgumentException on an unknown name, and the !!
                    // operator throws on a null string.
                    return ButtonVariant.valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<ButtonVariant?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
