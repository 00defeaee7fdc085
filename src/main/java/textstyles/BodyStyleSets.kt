package textstyles

import androidx.compose.ui.text.TextStyle

/** Body sets by length: the standard short body is the regular body style. */
object BodyStyleSets {
    object Standard {
        val Short: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
    }
}
