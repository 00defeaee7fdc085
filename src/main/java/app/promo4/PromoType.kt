/*
 * Enum with a single promo type, serialized by Moshi under its JSON name and parcelled by writing
 * its enum name as a string.
 */
package app.promo4

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PromoType : Parcelable {
    @Json(name = "PROMOTION")
    PROMOTION;
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    private class PromoTypeCreator : Parcelable.Creator<PromoType> {
        override fun createFromParcel(source: Parcel): PromoType {
            // Reading expects a name written by writeToParcel; a null string fails the non-null
            // assertion and an unknown name makes valueOf throw.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<PromoType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoType> = PromoTypeCreator()
    }
}
