/*
 * Maps role names onto the shared text style sets; each property is a getter, so every read goes
 * back to textstyles.
 */
package designsystem

import androidx.compose.ui.text.TextStyle
import textstyles.ButtonTextStyles
import textstyles.HeadlineTextStyles
import typography.AppFonts

/** The design system's text styles by role; each comes from the text style sets in textstyles. */
object AppTypography {
    object Styles {
        /**
         * Same style as Body.regular and BodyStyleSet.regular.
         */
        val Default: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
    }

    object Body {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
        val style: TextStyle get() = regular
    }

    object Button {
        /**
         * Button and ButtonText read two different sets, ButtonStyleSet and ButtonTextStyleSet.
         */
        val style: TextStyle get() = ButtonTextStyles.ButtonStyleSet.regular
    }

    object ButtonText {
        val style: TextStyle get() = ButtonTextStyles.ButtonTextStyleSet.regular
    }

    object Title {
        val style: TextStyle get() = HeadlineTextStyles.TitleStyleSet.regular
    }

    object BodyStyleSet {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
        /**
         * Keeps every setting of the regular body style but the font family; each read makes a new
         * copy.
         */
        val medium: TextStyle get() = regular.copy(fontFamily = AppFonts.interMedium)
    }

    object HeadlineStyleSet {
        val regular: TextStyle get() = HeadlineTextStyles.HeadlineStyleSet.regular
    }
}
