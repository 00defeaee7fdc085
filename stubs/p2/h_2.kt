// p2.h_2(value) under the obfuscated name = Compose TextAlign from its value (1 Left ... 6 End).
package p2

import androidx.compose.ui.text.style.TextAlign

fun h_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
