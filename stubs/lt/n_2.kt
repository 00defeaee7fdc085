// Thin class under the used R8 name: kotlin.text StringsKt members the code calls.
package lt

object n_2 {
    /** removeSuffix(suffix) */
    @JvmStatic
    fun c0(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)

    /** isBlank() */
    @JvmStatic
    fun X(text: CharSequence): Boolean = text.isBlank()
}
