package designsystem

import androidx.compose.ui.text.TextStyle
import textstyles.ButtonTextStyles
import textstyles.HeadlineTextStyles

/** Body, button and title styles under the names the cart buttons use. */
object TextStyles {
    object Body {
        val regular: TextStyle get() = HeadlineTextStyles.BodyStyleSet.regular
    }

    object Button {
        val medium: TextStyle get() = ButtonTextStyles.ButtonMediumStyleSet.regular
    }

    object Title {
        val small: TextStyle get() = HeadlineTextStyles.TitleStyleSet.normal
    }
}
