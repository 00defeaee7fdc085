package designsystem

import androidx.compose.ui.text.TextStyle
import textstyles.CaptionTextStyles
import textstyles.HeadlineTextStyles
import typography.AppFonts

/** The compact sizes: labels in the caption size, paragraphs in the body size, by weight. */
object CompactTypography {
    object LabelStyleSet {
        val medium: TextStyle get() = CaptionTextStyles.CaptionStyleSet.regular.copy(fontFamily = AppFonts.interMedium)
        val semiBold: TextStyle get() = CaptionTextStyles.CaptionStyleSet.regular.copy(fontFamily = AppFonts.interSemiBold)
    }

    object ParagraphStyleSet {
        val medium: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular.copy(fontFamily = AppFonts.interMedium)
    }
}
