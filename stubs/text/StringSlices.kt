// Kotlin's String.first() and String.take(n) as R8 inlines them (ColorChecker's colour test).
package text

object StringSlices {
    /** The first character; an empty string throws, as first() does. */
    @JvmStatic
    fun firstChar(text: String): Char = text.first()

    /** The first n characters, or the whole string when shorter (take(n)). */
    @JvmStatic
    fun prefix(n: Int, text: String): String = text.take(n)
}
