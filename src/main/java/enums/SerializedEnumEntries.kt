/*
 * Serialized form of EnumEntriesList: it keeps only the enum class and, on deserialization,
 * rebuilds the list from that class's constants.
 */
package enums

import java.io.Serializable

internal class SerializedEnumEntries<E : Enum<E>>(entries: Array<out E>) : Serializable {
    /**
     * Derived from the array's component type; for example, an Array<Language2> yields Language2's
     * class.
     */
    private val enumClass = entries::class.java.componentType!! as Class<E>

    private fun readResolve(): Any = EnumEntriesList(enumClass.enumConstants)

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
