// Thin class under the used R8 name: kotlin.text StringsKt members the code calls.
package lt

object r_2 {
    /** indexOf(string, startIndex, ignoreCase); mask bits 2 and 4 leave startIndex 0 and ignoreCase false */
    @JvmStatic
    fun p0(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(string, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    /** split(delimiters, limit); mask bit 4 leaves limit 0 */
    @JvmStatic
    fun B0(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, limit = if (mask and 4 != 0) 0 else limit)

    /** contains(other) */
    @JvmStatic
    fun h0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
