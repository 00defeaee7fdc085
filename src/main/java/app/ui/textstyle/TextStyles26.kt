/*
 * Builds the size-26 styles once, on first object access, and exposes only mediumTitle.
 */
package app.ui.textstyle

import app.util2.CoreUtils.intToFixed
import typography.AppFonts

object TextStyles26 : TextStyleSet() {
    val mediumTitle: TextStyle

    init {
        val fontSize = intToFixed(26)
        val iFntMedium = AppFonts.interMedium
        val iFntSemiBold = AppFonts.interSemiBold

        TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(34))
        TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(40))
        // mediumTitle uses the semibold font at line height 34, the smaller of the two heights
        // used in this set.
        mediumTitle = TextStyle(fontSize, iFntSemiBold, lineHeight = intToFixed(34))
        TextStyle(fontSize, iFntMedium, lineHeight = intToFixed(40))
    }
}
