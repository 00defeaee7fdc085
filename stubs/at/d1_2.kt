// Thin class under the used R8 name: a merged static helper whose members hand on to Koin, android.os.Parcel and
// the Kotlin stdlib.
package at

import android.os.Parcel
import java.io.Serializable
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object d1_2 {
    /** Koin named(name) */
    @JvmStatic
    fun A(name: String): StringQualifier = named(name)

    /** Reads a map written by Parcel.writeMap into a LinkedHashMap, keeping its order; null when none was written */
    @JvmStatic
    fun D(parcel: Parcel): LinkedHashMap<Any?, Any?>? {
        val start = parcel.dataPosition()
        if (parcel.readInt() < 0) return null
        parcel.setDataPosition(start)
        val map = LinkedHashMap<Any?, Any?>()
        @Suppress("DEPRECATION")
        parcel.readMap(map, d1_2::class.java.classLoader)
        return map
    }

    /** Reads a value written by Parcel.writeSerializable, as the given class */
    @JvmStatic
    fun <T : Serializable> C(parcel: Parcel, type: Class<T>): T? {
        @Suppress("DEPRECATION")
        return type.cast(parcel.readSerializable())
    }

    /** kotlin.collections setOf(element) */
    @JvmStatic
    fun <T> H(element: T): Set<T> = setOf(element)
}
