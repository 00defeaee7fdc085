/*
 * Maps text roles to styles through getters that are evaluated on each read. The medium weights
 * copy a regular style and swap only its font family, so they follow any change to that base
 * style.
 */
package theme

import androidx.compose.ui.text.TextStyle
import textstyles.CaptionTextStyles
import textstyles.HeadlineTextStyles
import textstyles.SubtitleTextStyles
import typography.AppFonts

/** The theme's text styles by role; each comes from the text style sets in textstyles. */
object AppTypography {
    val subtitle: TextStyle get() = SubtitleTextStyles.SubtitleStyleSet.regular

    object Body {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
        /**
         * Same size and spacing as Body.regular, with only the Inter Medium font.
         */
        val medium: TextStyle get() = regular.copy(fontFamily = AppFonts.interMedium)
        val bold: TextStyle get() = HeadlineTextStyles.BodyStyleSet.bold
    }

    object Heading {
        val medium: TextStyle get() = HeadlineTextStyles.HeadlineStyleSet.regular.copy(fontFamily = AppFonts.interMedium)
    }

    object Label {
        val regular: TextStyle get() = CaptionTextStyles.CaptionStyleSet.regular
        val medium: TextStyle get() = regular.copy(fontFamily = AppFonts.interMedium)
    }

    object Title {
        val regular: TextStyle get() = HeadlineTextStyles.TitleStyleSet.regular
    }
}
