// Parcel members of an R8-merged helper (only the list-writing members are here): what Parcelize's
// generated writeToParcel does for a list, handed on to android.os.Parcel.
package app.device

import android.os.Parcel

object ParcelListHelper {
    /** Writes the list's size, then returns its iterator so the caller writes each element. */
    @JvmStatic
    fun <T> iterator(list: Collection<T>, dest: Parcel): Iterator<T> {
        dest.writeInt(list.size)
        return list.iterator()
    }

    /** The same write under the other name its callers use. */
    @JvmStatic
    fun <T> iterate(list: Collection<T>, dest: Parcel): Iterator<T> = iterator(list, dest)
}
