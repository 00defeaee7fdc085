/*
 * Builds the size-12 styles once, on first access to the object; every style shares one font size
 * and differs only in font and line height.
 */
package app.ui.textstyle

import app.util2.CoreUtils.intToFixed
import typography.AppFonts

object TextStyles12 : TextStyleSet() {
    val title: TextStyle
    val subtitle: TextStyle
    val body: TextStyle

    init {
        // Size and line heights go through intToFixed before reaching TextStyle.
        val fontSize = intToFixed(12)
        val iFntRegular = AppFonts.interRegular
        val iFntMedium = AppFonts.interMedium
        val iFntSemiBold = AppFonts.interSemiBold

        title = TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(16))
        subtitle = TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(18))
        body = TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(16))
        TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(18))
        TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(16))
    }
}
