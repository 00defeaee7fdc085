/*
 * The same caption set style as CaptionStyles.caption, under another name.
 */
package typography

import androidx.compose.ui.text.TextStyle
import textstyles.CaptionTextStyles

object CaptionText {
    val style: TextStyle get() = CaptionTextStyles.CaptionStyleSet.regular
}
