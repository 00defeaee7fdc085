// Apollo Kotlin 3 Optional under the names the code uses: q9.z_2 (Absent = z_2.a_2, Present = z_2.b_2)
// and the readable q9.Optional.Present that input adapters test for.
package q9

interface Optional<out V> {
    companion object {
        /** Apollo Optional.presentIfNotNull: Present for a value, Absent for null. */
        fun <V> presentIfNotNull(value: V?): z_2<V> = if (value == null) z_2.a_2 else Present(value)

        val Absent: z_2<Nothing> get() = z_2.a_2
    }

    open class Present<out V>(val value: V) : z_2<V>() {
        override fun equals(other: Any?) = other is Present<*> && value == other.value
        override fun hashCode() = value.hashCode()
        override fun toString() = "Present(value=$value)"
    }
}

abstract class z_2<out V> : Optional<V> {
    class b_2<out V>(value: V) : Optional.Present<V>(value)

    object a_2 : z_2<Nothing>() {
        override fun toString() = "Absent"
    }

    /** The value when present, else null (Apollo getOrNull). */
    fun a(): V? = (this as? Optional.Present<V>)?.value
}
