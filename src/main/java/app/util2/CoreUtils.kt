package app.util2

import styling.StyleGroup

object CoreUtils {
    /** The value in sp, packed as the text styles pass sizes (see StyleGroup). */
    @JvmStatic
    fun intToFixed(value: Int): Long = StyleGroup.doubleToFixed(value.toDouble())
}
