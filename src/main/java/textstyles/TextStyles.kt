package textstyles

import androidx.compose.ui.text.TextStyle

/** Body and title sets under the names the order and return cards use. */
object TextStyles {
    object BodyStyleSet {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
    }

    object TitleStyleSet {
        val emphasis: TextStyle get() = HeadlineTextStyles.TitleStyleSet.emphasis
    }
}
