/*
 * Inline wrapper that exposes a list only through the read-only List interface.
 */
package app.shimmer2

@JvmInline
value class ReadOnlyList<T>(private val delegate: List<T>) : List<T> by delegate {

    override fun toString(): String = "WrappedList(data=$delegate)"
}
