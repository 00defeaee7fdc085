package parcel

import android.os.Parcel

/** Writes a present nullable Int to a parcel: its presence flag, then the value. */
object ParcelIntegerWriter {
    @JvmStatic
    fun write(out: Parcel, flag: Int, value: Int) {
        out.writeInt(flag)
        out.writeInt(value)
    }

    @JvmStatic
    fun writeInteger(out: Parcel, flag: Int, value: Int) = write(out, flag, value)
}
