// Kotlin's string concatenation (Intrinsics.stringPlus, inlined by R8) under the name the decompiled argument
// delegates use to build an argument's key from the fragment's class name and the property's name.
package app.layout

object KeyUtils {
    @JvmStatic
    fun join(first: String?, second: Any?): String = first + second
}
