package textstyles

import androidx.compose.ui.text.TextStyle

/** Title styles for the sheets: the primary title is the emphasised one, the secondary the regular one. */
object TitleStyleSet {
    val bold: TextStyle get() = HeadlineTextStyles.TitleStyleSet.bold

    object Primary {
        val emphasis: TextStyle get() = HeadlineTextStyles.TitleStyleSet.emphasis
    }

    object Secondary {
        val regular: TextStyle get() = HeadlineTextStyles.TitleStyleSet.regular
    }
}
