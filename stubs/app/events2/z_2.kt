// Compose's Color(Int) (ColorKt) under the obfuscated name the decompiled files use: b = Color(argb).
package app.events2

import androidx.compose.ui.graphics.Color

object z_2 {
    fun b(argb: Int): Color = Color(argb)
}
