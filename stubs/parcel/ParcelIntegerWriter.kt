// Parcel members of an R8-merged helper: a nullable Int written after its presence flag, handed on
// to android.os.Parcel.writeInt.
package parcel

import android.os.Parcel

object ParcelIntegerWriter {
    /** Writes the presence flag, then the value. */
    @JvmStatic
    fun writeInteger(dest: Parcel, flag: Int, value: Int) {
        dest.writeInt(flag)
        dest.writeInt(value)
    }

    @JvmStatic
    fun write(dest: Parcel, flag: Int, value: Int) = writeInteger(dest, flag, value)
}
