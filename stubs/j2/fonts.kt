// Thin names for Compose ui-text fonts under the obfuscated names the decompiled code uses:
// j2.k_2 = Font, j2.r_2 = FontFamily (built from a list of fonts), j2.z_2 = the FontWeight constants.
package j2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

typealias k_2 = Font
typealias r_2 = FontFamily

fun r_2(fonts: List<Font>): FontFamily = FontFamily(fonts)

object z_2 {
    val e: FontWeight get() = FontWeight.Normal
    val f: FontWeight get() = FontWeight.Medium
    val g: FontWeight get() = FontWeight.SemiBold
    val h: FontWeight get() = FontWeight.Bold
}
