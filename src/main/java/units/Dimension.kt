/*
 * A size is Wrap, Unspecified, or Fixed carrying a Double.
 */
package units

sealed interface Dimension {
    object Wrap : Dimension

    class Fixed(
        val value: Double,
    ) : Dimension

    object Unspecified : Dimension
}
