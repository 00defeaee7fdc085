package typography

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles

/** Title text; the bold medium title is the title set's medium style in the bold font. */
object TitleText {
    object Bold {
        val medium: TextStyle get() = HeadlineTextStyles.TitleStyleSet.medium.copy(fontFamily = AppFonts.interBold)
    }
}
