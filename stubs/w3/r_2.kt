// AndroidX Core's OnApplyWindowInsetsListener under its obfuscated name: a = onApplyWindowInsets.
package w3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

interface r_2 : OnApplyWindowInsetsListener {
    fun a(view: View, insets: g1_2): g1_2

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat) = a(v, g1_2(insets)).insets
}
