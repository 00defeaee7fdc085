/*
 * Builds the size-14 styles once, on first object access, from one shared size, three Inter
 * weights and line heights of 18 or 20.
 */
package app.ui.textstyle

import app.util2.CoreUtils.intToFixed
import typography.AppFonts

object TextStyles14 : TextStyleSet() {
    val title: TextStyle
    val subtitle: TextStyle
    val body: TextStyle
    val bodyBold: TextStyle
    val caption: TextStyle

    init {
        val fontSize = intToFixed(14)
        val iFntRegular = AppFonts.interRegular
        val iFntMedium = AppFonts.interMedium
        val iFntSemiBold = AppFonts.interSemiBold

        // Each declared val lacks an initializer, so it must be assigned exactly once in this
        // block or compilation fails.
        title = TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(18))
        subtitle = TextStyle(fontSize, iFntRegular, lineHeight = intToFixed(20))
        body = TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(18))
        bodyBold = TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(20))
        caption = TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(18))
        TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(20))
    }
}
