// Kotlin's buildString(capacity) { append(text) } as the generated Moshi adapters' toString calls it, inlined by R8.
package util

object Strings {
    @JvmStatic
    fun text(capacity: Int, text: String, expression: String): String = StringBuilder(capacity).append(text).toString()

    /** Kotlin's string concatenation (a + b), as R8 inlines it */
    @JvmStatic
    fun concat(a: String, b: String): String = a + b
}
