/*
 * Builds the overline set from a 28/36 base with negative letter spacing (-0.9) in its companion
 * init. Three font variants are derived from that base. Only regular, the interMedium one, is
 * exposed as a field.
 */
package textstyles

import e2.b
import e2.a0_2
import styling.StyleGroup
import typography.AppFonts
import app.util2.CoreUtils

abstract class OverlineTextStyles : StyleGroup() {
    class OverlineStyleSet : OverlineTextStyles() {
        companion object {
            @JvmField
            val regular: a0_2

            init {
                val fontSize = CoreUtils.intToFixed(28)
                val lineHeight = CoreUtils.intToFixed(36)
                val letterSpacing = StyleGroup.doubleToFixed(-0.9)
                val base = a0_2(0L, fontSize, null, letterSpacing, null, lineHeight, 16646013)

                a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )

                // regular takes AppFonts.interMedium, not the interRegular font passed in the call
                // above. It starts from the same base as the other two calls.
                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interMedium,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }
}
