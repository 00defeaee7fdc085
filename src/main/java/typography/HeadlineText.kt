/*
 * Headline style: the headline set's regular style, the same as HeaderStyles.Regular.section.
 */
package typography

import androidx.compose.ui.text.TextStyle
import textstyles.HeadlineTextStyles

object HeadlineText {
    val style: TextStyle get() = HeadlineTextStyles.HeadlineStyleSet.regular
}
