// Thin names for Compose ui-text TextStyle under the obfuscated name e2.a0_2 that the decompiled code uses.
// The 7-argument constructor and b(...) are the compiled default-argument forms (a mask bit left clear
// means "the argument was given"); they hand on to the served TextStyle and TextStyle.copy.
package e2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

typealias a0_2 = TextStyle

/** A packed TextUnit (unit type in bits 32-39, float bits below) as the served TextUnit. */
fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xff00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

fun unpackColor(packed: Long): Color = Color(packed.toULong())

private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

fun a0_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    fontFamily: FontFamily?, lineHeight: Long, mask: Int,
): TextStyle = TextStyle(
    color = if (given(mask, 0)) unpackColor(color) else Color.Unspecified,
    fontSize = if (given(mask, 1)) unpackTextUnit(fontSize) else TextUnit.Unspecified,
    fontWeight = if (given(mask, 2)) fontWeight else null,
    fontFamily = if (given(mask, 5)) fontFamily else null,
    letterSpacing = if (given(mask, 7)) unpackTextUnit(letterSpacing) else TextUnit.Unspecified,
    lineHeight = if (given(mask, 17)) unpackTextUnit(lineHeight) else TextUnit.Unspecified,
)

/** copy(...) with defaults: the arguments the decompiled callers pass, in their order. */
fun TextStyle.Companion.b(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    fontFeatureSettings: String?, letterSpacing: Long, a7: Any?, a8: Any?, lineHeight: Long, a10: Any?,
    mask: Int,
): TextStyle = style.copy(
    color = if (given(mask, 0)) unpackColor(color) else style.color,
    fontSize = if (given(mask, 1)) unpackTextUnit(fontSize) else style.fontSize,
    fontWeight = if (given(mask, 2)) fontWeight else style.fontWeight,
    fontFamily = if (given(mask, 5)) fontFamily else style.fontFamily,
    fontFeatureSettings = if (given(mask, 6)) fontFeatureSettings else style.fontFeatureSettings,
    letterSpacing = if (given(mask, 7)) unpackTextUnit(letterSpacing) else style.letterSpacing,
    lineHeight = if (given(mask, 17)) unpackTextUnit(lineHeight) else style.lineHeight,
)
