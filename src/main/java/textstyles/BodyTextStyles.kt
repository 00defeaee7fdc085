package textstyles

import androidx.compose.ui.text.TextStyle
import typography.AppFonts

/** Body text in the medium size set; bold keeps the medium set's size with the bold font. */
object BodyTextStyles {
    object Medium {
        val bold: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular.copy(fontFamily = AppFonts.interBold)
    }
}
