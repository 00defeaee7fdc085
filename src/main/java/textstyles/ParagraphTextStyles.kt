package textstyles

import androidx.compose.ui.text.TextStyle

/** Paragraph text: the regular body style. */
object ParagraphTextStyles {
    val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
}
