// Thin names for the Compose graphics Color constants under the obfuscated name j1.x_2
// (c = Black, e = White, h = Transparent, i = Unspecified), in the source form (Color values).
package j1

import androidx.compose.ui.graphics.Color

object x_2 {
    val c: Color get() = Color.Black
    val e: Color get() = Color.White
    val h: Color get() = Color.Transparent
    val i: Color get() = Color.Unspecified
}
