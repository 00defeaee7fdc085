/*
 * Builds the size-16 styles once, on first object access; title, body and caption share line
 * height 20, and subtitle uses 24.
 */
package app.ui.textstyle

import app.util2.CoreUtils.intToFixed
import typography.AppFonts

object TextStyles16 : TextStyleSet() {
    val title: TextStyle
    val subtitle: TextStyle
    val body: TextStyle
    val caption: TextStyle

    init {
        // One size value is reused by every style here.
        val fontSize = intToFixed(16)
        val iFntRegular = AppFonts.interRegular
        val iFntMedium = AppFonts.interMedium
        val iFntSemiBold = AppFonts.interSemiBold

        title = TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(20))
        subtitle = TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(24))
        // body differs from title only by its medium font, both at line height 20.
        body = TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(20))
        TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(24))
        caption = TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(20))
        TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(24))
    }
}
