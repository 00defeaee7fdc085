// AndroidX Core's ViewGroupKt under its obfuscated name: a = children.
package w3

import android.view.ViewGroup
import androidx.core.view.children

object r0_2 {
    @JvmStatic
    fun a(group: ViewGroup) = group.children
}
