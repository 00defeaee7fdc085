/*
 * Defines caption styles in two sets. Each set builds a base a0_2 from font size, line height and
 * letter spacing locals, then derives font variants through a0_2.b. This all happens inside the
 * companion init, so the @JvmField values exist from the first access. The group companion and the
 * Small object forward to those fields by getter.
 */
package textstyles

import e2.b
import e2.a0_2
import styling.StyleGroup
import typography.AppFonts
import app.util2.CoreUtils

abstract class CaptionTextStyles : StyleGroup() {
    class CaptionStyleSet : CaptionTextStyles() {
        companion object {
            @JvmField
            val regular: a0_2

            init {
                val fontSize = CoreUtils.intToFixed(12)
                val lineHeight = CoreUtils.intToFixed(16)
                val letterSpacing = StyleGroup.doubleToFixed(0.8)
                // The locals go into the second, sixth and fourth constructor arguments: 12, 16
                // and 0.8 in this set.
                val base = a0_2(0L, fontSize, null, letterSpacing, null, lineHeight, 16646013)

                // regular is the interSemiBold variant. The group companion regular and
                // ButtonTextStyles' Label and Caption all read it.
                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }

    class CaptionSmallStyleSet : CaptionTextStyles() {
        companion object {
            @JvmField
            val regular: a0_2

            init {
                // The small set is one step smaller at 11, keeps line height 16 and widens spacing
                // to 1.0.
                val fontSize = CoreUtils.intToFixed(11)
                val lineHeight = CoreUtils.intToFixed(16)
                val letterSpacing = StyleGroup.doubleToFixed(1.0)
                val base = a0_2(0L, fontSize, null, letterSpacing, null, lineHeight, 16646013)

                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }

    /** The group's own default: the caption set's regular style. */
    companion object {
        /**
         * A getter over CaptionStyleSet.regular, so the first read loads that set's companion and
         * runs its init.
         */
        val regular: a0_2 get() = CaptionStyleSet.regular
    }

    /** The small caption set. */
    object Small {
        val style: a0_2 get() = CaptionSmallStyleSet.regular
    }
}
