package typography

import androidx.compose.ui.text.TextStyle
import textstyles.CaptionTextStyles
import textstyles.HeadlineTextStyles

/** The small body sizes: body text and the caption under it. */
object BodyStyles {
    object Small {
        val body: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
        val caption: TextStyle get() = CaptionTextStyles.CaptionSmallStyleSet.regular
    }
}
