// AndroidX Core's WindowInsetsCompat under its obfuscated name: a(typeMask) = getInsets.
package w3

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class g1_2(@JvmField val insets: WindowInsetsCompat) {
    fun a(typeMask: Int): Insets = insets.getInsets(typeMask)
}
