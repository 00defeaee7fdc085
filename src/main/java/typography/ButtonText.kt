/*
 * Button text style: the button set's regular style, read on each access.
 */
package typography

import androidx.compose.ui.text.TextStyle
import textstyles.ButtonTextStyles

object ButtonText {
    val style: TextStyle get() = ButtonTextStyles.ButtonTextStyleSet.regular
}
