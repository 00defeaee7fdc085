package textstyles

import androidx.compose.ui.text.TextStyle

/** Large digits, as in the code entry: the headline size in the bold weight. */
object DigitText {
    val large: TextStyle get() = HeadlineTextStyles.HeadlineStyleSet.bold
}
