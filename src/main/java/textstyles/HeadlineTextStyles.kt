/*
 * Builds headline, title and body styles. Each set creates a base a0_2 from size, line height and
 * letter spacing locals in its companion init, then layers a0_2.b calls on it. Two kinds of call
 * recur. One starts from the base and passes an AppFonts font as the fifth argument. The other
 * starts from such a result, passes null there and puts a CoreUtils.intToFixed value in the tenth
 * argument. Because later fields are built from earlier ones, the assignments in each init must
 * keep their order.
 */
package textstyles

import e2.b
import e2.a0_2
import styling.StyleGroup
import typography.AppFonts
import app.util2.CoreUtils

abstract class HeadlineTextStyles : StyleGroup() {
    class HeadlineStyleSet : HeadlineTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val emphasis: a0_2
            @JvmField
            val regular: a0_2
            @JvmField
            val subtle: a0_2

            init {
                // The headline base is 16 with line height 20 and spacing 0.4.
                val fontSize = CoreUtils.intToFixed(16)
                val lineHeight = CoreUtils.intToFixed(20)
                val letterSpacing = StyleGroup.doubleToFixed(0.4)
                val base = a0_2(0L, fontSize, null, letterSpacing, null, lineHeight, 16646013)

                // subtle comes first because emphasis is derived from it. It is the interSemiBold
                // variant of the base.
                subtle = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                // emphasis starts from subtle rather than base, passes null for the font and adds
                // intToFixed(24). ButtonTextStyles.Headline.primary reads it.
                emphasis = a0_2.b(
                    subtle,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(24), null, 16646143
                )

                // bold is the interBold variant. The group companion's bold and
                // ButtonTextStyles.Headline.bold both read it.
                bold = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    bold,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(24), null, 16646143
                )

                // regular is the interRegular variant. The companion regular and Medium.style
                // start from it.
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
                    null, 0L, null, null, CoreUtils.intToFixed(24), null, 16646143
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
                    null, 0L, null, null, CoreUtils.intToFixed(24), null, 16646143
                )
            }
        }
    }

    class TitleStyleSet : HeadlineTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val emphasis: a0_2
            @JvmField
            val regular: a0_2
            @JvmField
            val subtle: a0_2
            @JvmField
            val normal: a0_2
            @JvmField
            val normalTall: a0_2
            @JvmField
            val medium: a0_2

            init {
                // The title base is 14 with line height 18 and spacing 0.6. The derived calls
                // below add intToFixed(20).
                val fontSize = CoreUtils.intToFixed(14)
                val lineHeight = CoreUtils.intToFixed(18)
                val letterSpacing = StyleGroup.doubleToFixed(0.6)
                val base = a0_2(0L, fontSize, null, letterSpacing, null, lineHeight, 16646013)

                // subtle is the interSemiBold variant and must be assigned before emphasis, which
                // is built from it.
                subtle = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                emphasis = a0_2.b(
                    subtle,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(20), null, 16646143
                )

                // bold is the interBold variant. It has to exist before regular below, which
                // starts from it.
                bold = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                // regular is derived from bold, not from base: it is interBold with intToFixed(20)
                // in the tenth argument. ButtonTextStyles.TitleStyleSet.regular reads it.
                regular = a0_2.b(
                    bold,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(20), null, 16646143
                )

                // normal is the interRegular variant, and normalTall below starts from it with
                // intToFixed(20) added.
                normal = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )

                normalTall = a0_2.b(
                    normal,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(20), null, 16646143
                )

                // medium is the interMedium variant, read by ButtonTextStyles.Title.medium.
                medium = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interMedium,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    medium,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(20), null, 16646143
                )
            }
        }
    }

    class BodyStyleSet : HeadlineTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val regular: a0_2

            init {
                // The body base uses the same numbers as CaptionStyleSet: 12, line height 16 and
                // spacing 0.8.
                val fontSize = CoreUtils.intToFixed(12)
                val lineHeight = CoreUtils.intToFixed(16)
                val letterSpacing = StyleGroup.doubleToFixed(0.8)
                val base = a0_2(0L, fontSize, null, letterSpacing, null, lineHeight, 16646013)

                // bold here takes interSemiBold.
                bold = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                a0_2.b(
                    bold,
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(18), null, 16646143
                )

                // regular takes interBold. Both this group's Body.regular and
                // ButtonTextStyles.Body.regular resolve to it.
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
                    null, 0L, null, null, CoreUtils.intToFixed(18), null, 16646143
                )

                a0_2.b(
                    a0_2.b(
                        base,
                        0L, 0L,
                        null,
                        AppFonts.interRegular,
                        null, 0L, null, null, 0L, null, 16777183
                    ),
                    0L, 0L,
                    null,
                    null,
                    null, 0L, null, null, CoreUtils.intToFixed(18), null, 16646143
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
                    null, 0L, null, null, CoreUtils.intToFixed(18), null, 16646143
                )
            }
        }
    }

    /** The group's own defaults: the headline set's styles; Body is the body set's. */
    companion object {
        /**
         * These are getters over HeadlineStyleSet, so reading either one first loads that set's
         * companion and runs its init.
         */
        val regular: a0_2 get() = HeadlineStyleSet.regular
        val bold: a0_2 get() = HeadlineStyleSet.bold
    }

    object Body {
        val regular: a0_2 get() = BodyStyleSet.regular
    }

    /** The headline set in the medium font (the review sheet's title). */
    object Medium {
        /**
         * Copies the interRegular headline style with fontFamily replaced by interMedium,
         * rebuilding it on every read.
         */
        val style: a0_2 get() = HeadlineStyleSet.regular.copy(fontFamily = AppFonts.interMedium)
    }
}
