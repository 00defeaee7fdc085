/*
 * Exposes an enum's constants array as a read-only, serializable List. Membership and index
 * lookups use the element's ordinal as an array index and check identity. They therefore assume
 * the array holds the constants in ordinal order.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<out T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        element as Enum<*>
        // For example, a constant with ordinal 1 counts as contained only if entries[1] is that
        // same instance. An out-of-range ordinal gives null and therefore false.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        element as Enum<*>
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Returns the same value as indexOf, because the ordinal check can match at most one position.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Serialization writes a SerializedEnumEntries in place of this list.
     */
    @Suppress("unused")
    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
