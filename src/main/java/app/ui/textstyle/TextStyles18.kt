/*
 * Builds the size-18 styles once, on first object access; title and body share line height 24,
 * while subtitle uses 26.
 */
package app.ui.textstyle

import app.util2.CoreUtils.intToFixed
import typography.AppFonts

object TextStyles18 : TextStyleSet() {
    val title: TextStyle
    val subtitle: TextStyle
    val body: TextStyle

    init {
        val fontSize = intToFixed(18)
        val iFntRegular = AppFonts.interRegular
        val iFntMedium = AppFonts.interMedium
        val iFntBold = AppFonts.interBold

        // title and subtitle both use the regular font and differ only in line height, 24 against
        // 26.
        title = TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(24))
        subtitle = TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(26))
        body = TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(24))
        TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(26))
        TextStyle(fontSize, iFntBold, lineHeight = intToFixed(24))
    }
}
