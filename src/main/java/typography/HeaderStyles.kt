package typography

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles

/** Section headers: the headline set's regular style. */
object HeaderStyles {
    object Regular {
        val section: TextStyle get() = HeadlineTextStyles.HeadlineStyleSet.regular
    }
}
