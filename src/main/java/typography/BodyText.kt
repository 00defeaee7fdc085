package typography

import androidx.compose.ui.text.TextStyle
import textstyles.CaptionTextStyles
import textstyles.HeadlineTextStyles

/** Body text: the regular body style, and the small caption size for fine print. */
object BodyText {
    val style: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular

    object Regular {
        val small: TextStyle get() = CaptionTextStyles.CaptionSmallStyleSet.regular
    }
}
