package typography

import androidx.compose.ui.text.TextStyle
import textstyles.CaptionTextStyles
import textstyles.HeadlineTextStyles

/** The body and caption styles under the names the review and video screens use. */
object AppTypography {
    object Body {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
    }

    object Caption {
        val regular: TextStyle get() = CaptionTextStyles.CaptionStyleSet.regular
    }
}
