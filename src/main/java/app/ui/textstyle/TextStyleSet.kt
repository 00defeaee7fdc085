package app.ui.textstyle

import androidx.compose.ui.text.font.FontFamily
import e2.unpackTextUnit

typealias TextStyle = androidx.compose.ui.text.TextStyle

/** Base of the size sets TextStyles12 ... TextStyles26; each builds its styles once, in init. */
abstract class TextStyleSet

/** A style of one size, family and line height, with sizes packed as CoreUtils.intToFixed gives them. */
fun TextStyle(fontSize: Long, fontFamily: FontFamily, lineHeight: Long): TextStyle =
    androidx.compose.ui.text.TextStyle(
        fontSize = unpackTextUnit(fontSize),
        fontFamily = fontFamily,
        lineHeight = unpackTextUnit(lineHeight),
    )
