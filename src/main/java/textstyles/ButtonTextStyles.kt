/*
 * Groups button text styles into nested style sets, and each set builds its values once in its
 * companion init block. That block creates one base a0_2 from two CoreUtils.intToFixed sizes, then
 * calls a0_2.b on that base with an AppFonts font. The @JvmField members are assigned in that
 * block, so the first touch of a set's companion runs all of its calls. The objects at the end
 * hold no state of their own. They are getters that forward to sets here and in
 * HeadlineTextStyles, CaptionTextStyles and SubtitleTextStyles, and some swap the font family
 * through copy.
 */
package textstyles

import e2.b
import e2.a0_2
import styling.StyleGroup
import typography.AppFonts
import app.util2.CoreUtils

/**
 * Each nested StyleSet class extends this group, but its styles live in the companion, so reading
 * them needs no instance.
 */
abstract class ButtonTextStyles : StyleGroup() {
    class ButtonStyleSet : ButtonTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val regular: a0_2

            init {
                // The base sets 18 in the second argument and 24 in the sixth, with 0L in the
                // fourth. The caption and headline sets fill those slots from locals named
                // fontSize, lineHeight and letterSpacing.
                val base = a0_2(0L, CoreUtils.intToFixed(18),
                    null,
                    0L,
                    null, CoreUtils.intToFixed(24), 16646141
                )

                a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                // regular is the interRegular variant and bold below is the interBold one. Both
                // start from the same base, so they share its sizes.
                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )

                bold = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }

    class ButtonLargeStyleSet : ButtonTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val emphasis: a0_2
            @JvmField
            val regular: a0_2

            init {
                // The large set uses 16 and 20. Here regular takes interSemiBold, bold takes
                // interBold and emphasis takes interRegular, unlike ButtonStyleSet, where regular
                // is interRegular.
                val base = a0_2(0L, CoreUtils.intToFixed(16),
                    null,
                    0L,
                    null, CoreUtils.intToFixed(20), 16646141
                )

                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                bold = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                emphasis = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }

    class ButtonMediumStyleSet : ButtonTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val emphasis: a0_2
            @JvmField
            val regular: a0_2

            init {
                // The medium set uses 14 and 18 and maps fonts to fields the same way as the large
                // set. Medium.regular at the bottom reads this set's regular.
                val base = a0_2(0L, CoreUtils.intToFixed(14),
                    null,
                    0L,
                    null, CoreUtils.intToFixed(18), 16646141
                )

                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                bold = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                emphasis = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }

    class ButtonSmallStyleSet : ButtonTextStyles() {
        companion object {
            @JvmField
            val regular: a0_2

            init {
                // The small set uses 20 and 24. Only regular is exposed, and it is built with
                // AppFonts.interRegular further down.
                val base = a0_2(0L, CoreUtils.intToFixed(20),
                    null,
                    0L,
                    null, CoreUtils.intToFixed(24), 16646141
                )

                a0_2.b(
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

                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }

    class ButtonTextStyleSet : ButtonTextStyles() {
        companion object {
            @JvmField
            val bold: a0_2
            @JvmField
            val emphasis: a0_2
            @JvmField
            val regular: a0_2

            init {
                // The text set uses 12 and 16. As in the large and medium sets, regular is
                // interSemiBold, bold is interBold and emphasis is interRegular.
                val base = a0_2(0L, CoreUtils.intToFixed(12),
                    null,
                    0L,
                    null, CoreUtils.intToFixed(16), 16646141
                )

                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interSemiBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                bold = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interBold,
                    null, 0L, null, null, 0L, null, 16777183
                )

                emphasis = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }

    class ButtonOutlineStyleSet : ButtonTextStyles() {
        companion object {
            @JvmField
            val regular: a0_2

            init {
                // The outline set uses 22 and 26. Its only exposed field, regular, is the
                // interRegular variant.
                val base = a0_2(0L, CoreUtils.intToFixed(22),
                    null,
                    0L,
                    null, CoreUtils.intToFixed(26), 16646141
                )

                a0_2.b(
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

                regular = a0_2.b(
                    base,
                    0L, 0L,
                    null,
                    AppFonts.interRegular,
                    null, 0L, null, null, 0L, null, 16777183
                )
            }
        }
    }

    /** Body text beside buttons takes the body style; Medium is the medium button set. */
    object Body {
        /**
         * Resolves to HeadlineTextStyles.BodyStyleSet.regular, which that set builds with
         * AppFonts.interBold on a 12/16 base with spacing 0.8.
         */
        val regular: a0_2 get() = HeadlineTextStyles.BodyStyleSet.regular
        /**
         * Because this is a getter, it is recomputed on every read. It copies the body regular
         * style and replaces fontFamily with interMedium.
         */
        val medium: a0_2 get() = regular.copy(fontFamily = AppFonts.interMedium)
        /**
         * Returns the same value as regular, read through the same getter.
         */
        val secondary: a0_2 get() = regular
    }

    /** Labels take the caption size, as CompactTypography's do. */
    object Label {
        /**
         * Resolves to CaptionStyleSet.regular, the interSemiBold variant at 12 with line height 16
         * and spacing 0.8.
         */
        val secondary: a0_2 get() = CaptionTextStyles.CaptionStyleSet.regular
    }

    /** The cart screen's names: titles, headline, caption and subtitle beside its buttons. */
    object Title {
        /**
         * Reads HeadlineTextStyles.TitleStyleSet.medium, the interMedium variant of the 14/18
         * title base.
         */
        val medium: a0_2 get() = HeadlineTextStyles.TitleStyleSet.medium
    }

    /**
     * This object shares its name with HeadlineTextStyles.TitleStyleSet. The qualified reference
     * inside picks that class, not this object.
     */
    object TitleStyleSet {
        /**
         * That regular is derived from the title set's interBold style, with
         * CoreUtils.intToFixed(20) as the tenth argument of a0_2.b.
         */
        val regular: a0_2 get() = HeadlineTextStyles.TitleStyleSet.regular
    }

    object Headline {
        val bold: a0_2 get() = HeadlineTextStyles.HeadlineStyleSet.bold
        /**
         * primary maps to the headline set's emphasis, which starts from its interSemiBold style
         * with intToFixed(24) added. bold above is the interBold variant on 16/20.
         */
        val primary: a0_2 get() = HeadlineTextStyles.HeadlineStyleSet.emphasis
    }

    object Caption {
        /**
         * Has the same target as Label.secondary, so both read one and the same field.
         */
        val regular: a0_2 get() = CaptionTextStyles.CaptionStyleSet.regular
    }

    object Subtitle {
        /**
         * Copies SubtitleStyleSet.regular (interRegular at 22/28, spacing -1.0) with fontFamily
         * swapped to interMedium, rebuilding it on every read.
         */
        val medium: a0_2 get() = SubtitleTextStyles.SubtitleStyleSet.regular.copy(fontFamily = AppFonts.interMedium)
    }

    object Medium {
        /**
         * Forwards to ButtonMediumStyleSet.regular, which is interSemiBold at 14/18.
         */
        val regular: a0_2 get() = ButtonMediumStyleSet.regular
    }
}
