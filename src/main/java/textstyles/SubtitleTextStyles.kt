/*
 * Builds subtitle styles in three sets, each in its companion init. The standard and compact sets
 * start from size, line height and negative letter spacing locals. The wide set uses the button
 * sets' shape of base, with 0L spacing. Each set derives font variants with a0_2.b and then
 * further variants from those, which add a CoreUtils.intToFixed value in the tenth argument. So a
 * field used as a source must be assigned before the fields built from it. The companion emphasis
 * and Medium.style are getters over SubtitleStyleSet, and ButtonTextStyles.Subtitle copies from it
 * as well.
 */
package textstyles

import e2.b
import e2.a0_2
import styling.StyleGroup
import typography.AppFonts
import app.util2.CoreUtils

abstract class SubtitleTextStyles : StyleGroup() {
    class SubtitleStyleSet : SubtitleTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val emphasis: a0_2
            @JvmField
            val regular: a0_2

            init {
                // The base is 22 with line height 28 and spacing -1.0. The derived calls below
                // pass intToFixed(32) in their tenth argument.
                val fontSize = CoreUtils.intToFixed(22)
                val lineHeight = CoreUtils.intToFixed(28)
                val letterSpacing = StyleGroup.doubleToFixed(-1.0)
                val base = a0_2(0L, fontSize, null, letterSpacing, null, lineHeight, 16646013)

                a0_2.b(
                    a0_2.b(
                        base,
                        0L, 0L,
                        null,
                        AppFonts.interBold,
                        null, 0L, null, null, 0L, null, 16777183
                    ),
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(32), null, 16646143
                )

                // regular (interRegular) must be assigned before bold, which is built from it.
                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )

                // bold starts from regular and passes null for the font, so no interBold call
                // feeds it. It is regular with intToFixed(32) added.
                bold = a0_2.b(
                    regular,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(32), null, 16646143
                )

                // emphasis is the interMedium variant, and the group companion exposes it.
                emphasis = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interMedium,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    emphasis,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(32), null, 16646143
                )
            }
        }
    }

    class SubtitleCompactStyleSet : SubtitleTextStyles() {
        companion object {
            @JvmField
            val regular: a0_2

            init {
                // The compact base is 20 with line height 24 and spacing -0.9. Its derived calls
                // use intToFixed(30).
                val fontSize = CoreUtils.intToFixed(20)
                val lineHeight = CoreUtils.intToFixed(24)
                val letterSpacing = StyleGroup.doubleToFixed(-0.9)
                val base = a0_2(0L, fontSize, null, letterSpacing, null, lineHeight, 16646013)

                a0_2.b(
                    a0_2.b(
                        base,
                        0L, 0L,
                        null,
                        AppFonts.interBold,
                        null, 0L, null, null, 0L, null, 16777183
                    ),
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(30), null, 16646143
                )

                // regular, the interRegular variant, is the only field this set exposes.
                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    regular,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(30), null, 16646143
                )

                a0_2.b(
                    a0_2.b(
                        base,
                        0L, 0L,
                        null,
                        AppFonts.interMedium,
                        null, 0L, null, null, 0L, null, 16777183
                    ),
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(30), null, 16646143
                )
            }
        }
    }

    class SubtitleWideStyleSet : SubtitleTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val emphasis: a0_2
            @JvmField
            val regular: a0_2

            init {
                // Built like the button bases, with 18 and 22 and 0L in the letter spacing slot.
                // The derived calls use intToFixed(28).
                val base = a0_2(0L, CoreUtils.intToFixed(18),
                    null,
                    0L,
                    null, CoreUtils.intToFixed(22), 16646141
                )

                // regular here is the interBold variant. Below, emphasis is interRegular and bold
                // is interMedium.
                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    regular,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(28), null, 16646143
                )

                emphasis = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    emphasis,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(28), null, 16646143
                )

                bold = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interMedium,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    bold,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(28), null, 16646143
                )
            }
        }
    }

    /** The group's own defaults: the subtitle set's styles. */
    companion object {
        /**
         * A getter over SubtitleStyleSet.emphasis, the interMedium variant at 22/28.
         */
        val emphasis: a0_2 get() = SubtitleStyleSet.emphasis
    }

    /** The subtitle set in the medium font. */
    object Medium {
        /**
         * Copies the interRegular subtitle style with fontFamily set to interMedium on every read.
         * ButtonTextStyles.Subtitle.medium builds the same value.
         */
        val style: a0_2 get() = SubtitleStyleSet.regular.copy(fontFamily = AppFonts.interMedium)
    }
}
