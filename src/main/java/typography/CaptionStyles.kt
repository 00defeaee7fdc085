/*
 * Caption style: the caption set's regular style, read on each access.
 */
package typography

import androidx.compose.ui.text.TextStyle
import textstyles.CaptionTextStyles

object CaptionStyles {
    val caption: TextStyle get() = CaptionTextStyles.CaptionStyleSet.regular
}
