/*
 * Holds display and feature switches for the payment SDK: theme id, mode, dark theme, logging,
 * localization, customization, button, security, title, description, card scan, SBP, fast pay and
 * recurrent flags. It carries them across Android Parcels. Booleans travel as single bytes, and
 * the mode travels as its enum name. CREATOR rebuilds instances through the Parcel constructor,
 * which must read fields in writeToParcel's order.
 */
package app.payment2

import ai.a_2
import android.os.Parcel
import android.os.Parcelable
import localization.c_2
import ru.tinkoff.acquiring.sdk.localization.LocalizationSource
import app.links.h_2

class SdkConfig() : a_2(0), Parcelable {

    var themeId = 0
    /**
     * Defaults to AUTO, which is also the fallback when no mode name is read.
     */
    var mode = h_2.AUTO
    var darkTheme = false
    var enableLogging = true
    var localization: LocalizationSource = c_2(0)
    var customization: nl0.a_2? = null
    var showPayButton = false
    var showSecure = true
    var customTitle: String? = null
    var showDescription = false
    var enableCardScan = false
    var enableSbp = true
    var enableFastPay = true
    var enableRecurrent = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order differs from declaration order: enableLogging and mode come after
     * customization. The constructor mirrors this sequence, so reordering one side alone corrupts
     * every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(themeId)
        dest.writeByte((if (darkTheme) 1 else 0).toByte())
        dest.writeSerializable(localization)
        dest.writeSerializable(customization)
        dest.writeByte((if (enableLogging) 1 else 0).toByte())
        // The mode is stored by name rather than ordinal, so reordering the enum's constants keeps
        // parcels readable.
        dest.writeString(mode.name)
        dest.writeByte((if (showPayButton) 1 else 0).toByte())
        dest.writeByte((if (showSecure) 1 else 0).toByte())
        dest.writeString(customTitle)
        dest.writeByte((if (enableSbp) 1 else 0).toByte())
        dest.writeByte((if (enableFastPay) 1 else 0).toByte())
        dest.writeByte((if (showDescription) 1 else 0).toByte())
        dest.writeByte((if (enableCardScan) 1 else 0).toByte())
        dest.writeByte((if (enableRecurrent) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR = SdkConfigCreator()
    }

    constructor(parcel: Parcel) : this() {
        themeId = parcel.readInt()
        darkTheme = parcel.readByte().toInt() != 0
        localization = parcel.readSerializable() as LocalizationSource
        // The cast accepts null, matching the nullable customization that writeSerializable may
        // have written.
        customization = parcel.readSerializable() as nl0.a_2?
        enableLogging = parcel.readByte().toInt() != 0
        // A null name falls back to AUTO. A name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        mode = h_2.valueOf(parcel.readString() ?: h_2.AUTO.name)
        showPayButton = parcel.readByte().toInt() != 0
        showSecure = parcel.readByte().toInt() != 0
        customTitle = parcel.readString()
        enableSbp = parcel.readByte().toInt() != 0
        enableFastPay = parcel.readByte().toInt() != 0
        showDescription = parcel.readByte().toInt() != 0
        enableCardScan = parcel.readByte().toInt() != 0
        // Last read matches the last write. Anything added must go at the same position on both
        // sides.
        enableRecurrent = parcel.readByte().toInt() != 0
    }

    class SdkConfigCreator : Parcelable.Creator<SdkConfig> {
        override fun createFromParcel(p0: Parcel): SdkConfig {
            return SdkConfig(p0)
        }

        override fun newArray(p0: Int): Array<SdkConfig?> {
            return arrayOfNulls(p0)
        }
    }
}
