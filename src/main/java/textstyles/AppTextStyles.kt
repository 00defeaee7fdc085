package textstyles

import androidx.compose.ui.text.TextStyle
import typography.AppFonts

/** The text style sets by role, under the names the hinter, product card and 360 screens use. */
object AppTextStyles {
    object Headline {
        val regular: TextStyle get() = HeadlineTextStyles.HeadlineStyleSet.regular
    }

    object Caption {
        val regular: TextStyle get() = CaptionTextStyles.CaptionStyleSet.regular
    }

    object Body {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
        val medium: TextStyle get() = regular.copy(fontFamily = AppFonts.interMedium)
    }

    object BodyStyleSet {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
    }

    object TitleStyleSet {
        val emphasis: TextStyle get() = HeadlineTextStyles.TitleStyleSet.emphasis
    }
}
