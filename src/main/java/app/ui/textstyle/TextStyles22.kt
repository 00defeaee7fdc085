/*
 * Builds the size-22 styles once, on first object access, from medium and semibold Inter only.
 */
package app.ui.textstyle

import app.util2.CoreUtils.intToFixed
import typography.AppFonts

object TextStyles22 : TextStyleSet() {
    val title: TextStyle
    val subtitle: TextStyle
    val body: TextStyle

    init {
        val fontSize = intToFixed(22)
        val iFntMedium = AppFonts.interMedium
        val iFntSemiBold = AppFonts.interSemiBold

        // title and body share line height 28 and differ only in weight; subtitle keeps the medium
        // font at 32.
        title = TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(28))
        subtitle = TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(32))
        body = TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(28))
        TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(32))
    }
}
