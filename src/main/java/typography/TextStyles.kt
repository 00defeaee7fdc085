package typography

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles

/** Body and title styles under the names the payment and review screens use. */
object TextStyles {
    val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular

    object Regular {
        val body: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
        val link: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
        val title: TextStyle get() = HeadlineTextStyles.TitleStyleSet.regular
    }
}
