/*
 * Builds the size-20 styles once, on first object access; unlike the smaller sets, none of its
 * public styles uses the regular font.
 */
package app.ui.textstyle

import app.util2.CoreUtils.intToFixed
import typography.AppFonts

object TextStyles20 : TextStyleSet() {
    val semiBlackTitle: TextStyle
    val title: TextStyle
    val subtitle: TextStyle

    init {
        val fontSize = intToFixed(20)
        val iFntMedium = AppFonts.interMedium
        val iFntSemiBold = AppFonts.interSemiBold
        val iFntBold = AppFonts.interBold

        semiBlackTitle = TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(26))
        TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(36))
        // title and subtitle share the semibold font and differ only in line height, 26 against
        // 30.
        title = TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(26))
        subtitle = TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(30))
        TextStyle(fontSize, iFntBold, lineHeight = intToFixed(26))
    }
}
